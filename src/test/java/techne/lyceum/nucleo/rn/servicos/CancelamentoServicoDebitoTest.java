/*
 * Checks the virtual secretariat's service requests against the charge they create. Two priced
 * services, each with a one-step workflow in the online sector, are put in a cart and recorded.
 * The listing must then show both items on one charge that owes 45.00. Cancelling the DECL item
 * clears its charge and leaves 30.00 owing. Cancelling it a second time is refused with a message
 * ending in the service's name.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.hades.nucleo.tabela.Hd_setor;
import techne.lyceum.DadosTeste;
import techne.lyceum.hades.nucleo.rn.dao.ServicoSetorDAO;
import techne.lyceum.nucleo.modelo.ItemSolicitacaoServico;
import techne.lyceum.nucleo.modelo.ItemSolicitacaoServicoId;
import techne.lyceum.nucleo.rn.ServicoFluxoDeAndamentoDAO;
import techne.lyceum.nucleo.rn.ServicoPlanoPgtoPeriodoDAO;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_fluxo_de_andamento;
import techne.lyceum.nucleo.tabela.Ly_plano_pgto_periodo;
import techne.lyceum.nucleo.tabela.TipoAplicacao;
import techne.lyceum.nucleo.td.SolicitacaoServicoTD;

/** SecretariaVirtualON: student 2010001 requests two prepaid services (the period's payment plan in force this month);
 *  each item's debit is charged and the request's list shows its charge. The student cancels one: its debit is taken
 *  off the charge (cancelled, the charge being billed), the other's stays; cancelled again, it is refused. */
public class CancelamentoServicoDebitoTest extends ContextoFinanceiro {

	@Test
	public void servicoPrePagoMostraACobrancaECanceladoRemoveODebito() throws Exception {
		alunoPagante(null);
		Calendar hoje = Calendar.getInstance();
		// The plan is built for the current year and month (Calendar counts months from 0, hence
		// the + 1), so the requests fall in a plan period in force.
		Ly_plano_pgto_periodo plano = planoDePagamento(hoje.get(Calendar.YEAR), hoje.get(Calendar.MONTH) + 1);
		plano.setNum_parcelas((short) 1);
		plano.setPercent_divida_aluno(BigDecimal.ONE);
		this.<ServicoPlanoPgtoPeriodoDAO>bean("servicoPlanoPgtoPeriodoDAO").incluir(plano);
		// Prices 15.00 and 30.00 add up to the 45.00 owing that is asserted below.
		DadosTeste.incluirServico("DECL", "Declaração de matrícula", new BigDecimal("15.00"));
		DadosTeste.incluirServico("HIST", "Histórico escolar", new BigDecimal("30.00"));
		// Step 1 of each service's workflow refers to this sector code, so the sector is stored
		// first.
		Hd_setor setor = new Hd_setor();
		setor.setSetor("AlunoOnlineServ");
		setor.setNome("Serviços do Aluno Online");
		this.<ServicoSetorDAO>bean("ServicoSetorDAO").incluir(setor);
		for (String servico : new String[] { "DECL", "HIST" }) {
			Ly_fluxo_de_andamento fluxo = new Ly_fluxo_de_andamento();
			fluxo.setServico(servico);
			fluxo.setPasso((short) 1);
			fluxo.setSetor("AlunoOnlineServ");
			this.<ServicoFluxoDeAndamentoDAO>bean("servicoFluxoDeAndamentoDAO").incluir(fluxo);
		}
		final SecretariaVirtualON on = bean("secretariaVirtualON");
		SolicitacaoServicoTD carrinho = new SolicitacaoServicoTD();
		carrinho.setCodAluno("2010001");
		List<DataMap> itens = new ArrayList<DataMap>();
		// Both items go into the same cart. The itens list collects them, while carrinho is what
		// gets recorded.
		on.adicionaItemSolicitacao(itens, "DECL", 1L, null, false, null, "para estágio", carrinho, null);
		on.adicionaItemSolicitacao(itens, "HIST", 1L, null, false, null, "para transferência", carrinho, null);
		// Recording the cart returns the protocol map, whose solicitacao value is the request
		// number used to find the item later.
		Long solicitacao = on.gravarSolicitacaoEObterProtocolo(carrinho).getLong("solicitacao");
		Repositorio repositorio = bean("repositorio");
		repositorio.flush();
		// The listing is keyed by the student's person number, which is read from the student row.
		Long pessoa = repositorio.buscarPorId("2010001", Ly_aluno.class).getPessoa();
		List<DataMap> lista = on.listarServicosSolicitados(pessoa, "2010001", null, null);
		assertEquals(2, lista.size());
		// Both items must share one charge, and it must not be null.
		Long cobranca = lista.get(0).getLong("cobranca");
		assertNotNull(cobranca);
		assertEquals(cobranca, lista.get(1).getLong("cobranca"));
		assertEquals(0, new BigDecimal("45.00").compareTo(devido(cobranca)));
		// The listing's order is not assumed: the DECL item is picked out by its service code.
		Long declaracao = lista.get(lista.get(0).getString("servico").equals("DECL") ? 0 : 1).getLong("itemSolicitacao");

		// the cancellation comes in a later request, whose session reads the item as the procedure left it
		repositorio.refresh(repositorio.buscarPorId(new ItemSolicitacaoServicoId(solicitacao, declaracao), ItemSolicitacaoServico.class));
		final DataMap item = new DataMap();
		item.put("codSolicitacao", solicitacao);
		item.put("codItem", declaracao);
		// The item is cancelled through the online application type.
		on.cancelarItensSolicitacaoServicos(Collections.singletonList(item), TipoAplicacao.aonline);
		repositorio.flush();
		for (DataMap i : on.listarServicosSolicitados(pessoa, "2010001", null, null))
			assertEquals(i.getString("servico"), i.getString("servico").equals("DECL") ? null : cobranca, i.getLong("cobranca"));
		// 45.00 − 15.00 = 30.00 is left owing on the shared charge.
		assertEquals(0, new BigDecimal("30.00").compareTo(devido(cobranca)));
		// The same item cancelled again is refused, and the message ends with the service's name.
		assertTrue(mensagemDaRecusa(new Runnable() {
			public void run() {
				on.cancelarItensSolicitacaoServicos(Collections.singletonList(item), TipoAplicacao.aonline);
			}
		}).endsWith("Declaração de matrícula"));
	}
}
