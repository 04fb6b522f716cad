/*
 * Sets up a student with a payer, a twelve-instalment payment plan for the current year, a service
 * DECL marked as paid before execution with a unit cost of 12.50, and a bank account that can
 * issue service slips. SecretariaVirtualON then takes the request into a cart and records it. The
 * protocol it returns is checked against the debit rows it points to: one item, its value, its
 * link back to the request and the slip number issued. The plan and the account are stored before
 * recording, since the protocol already names the payer and carries a slip number.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.DadosTeste;
import techne.lyceum.nucleo.rn.ServicoContaConvenioDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesBoletoDAO;
import techne.lyceum.nucleo.rn.ServicoPlanoPgtoPeriodoDAO;
import techne.lyceum.nucleo.tabela.Ly_conta_convenio;
import techne.lyceum.nucleo.tabela.Ly_opcoes_boleto;
import techne.lyceum.nucleo.tabela.Ly_plano_pgto_periodo;
import techne.lyceum.nucleo.td.SolicitacaoServicoTD;

/** SecretariaVirtualON: a service paid before it is done, requested by a student, makes its debit at the service's price,
 *  charged to the payer of the student's plan. */
public class ServicoSolicitadoDebitoTest extends ContextoFinanceiro {

	@Test
	public void servicoPrePagoGeraDebitoDoResponsavel() throws Exception {
		alunoEResponsavel();
		// The plan year comes from the clock, so it always matches the year in which the test
		// runs.
		Ly_plano_pgto_periodo plano = planoDePagamento(Calendar.getInstance().get(Calendar.YEAR), 1);
		plano.setNum_parcelas((short) 12);
		plano.setPercent_divida_aluno(BigDecimal.ONE);
		// Stored before the request is recorded, because the debit's payer is taken from the
		// student's plan.
		this.<ServicoPlanoPgtoPeriodoDAO>bean("servicoPlanoPgtoPeriodoDAO").incluir(plano);
		DadosTeste.incluirServico("DECL", "Declaração de matrícula");
		Repositorio repositorio = bean("repositorio");
		contaDeServico(repositorio);
		// The unit cost and the prepayment flag are set by SQL because incluirServico only takes a
		// code and a description. The parameter map is empty because the statement has no
		// placeholders.
		repositorio.executaSQL("UPDATE LY_TABELA_SERVICOS SET CUSTO_UNITARIO = 12.50, PAGAMENTO_PRE_EXECUCAO = 'S' WHERE SERVICO = 'DECL'",
				new HashMap<String, Object>());
		SecretariaVirtualON on = bean("secretariaVirtualON");
		SolicitacaoServicoTD carrinho = new SolicitacaoServicoTD();
		carrinho.setCodAluno("2010001");
		// The cart gets one DECL item. The 25.00 asserted below is 2 × 12.50, the unit cost times
		// the 2L passed here.
		on.adicionaItemSolicitacao(new ArrayList<DataMap>(), "DECL", 2L, null, false, null, "para estágio", carrinho, null);
		DataMap protocolo = on.gravarSolicitacaoEObterProtocolo(carrinho);
		// The protocol must name R1 as financial responsible, not the student 2010001.
		assertEquals("R1", protocolo.getString("codResponsavelFinanceiro"));
		Map<String, Object> p = new HashMap<String, Object>();
		// The debit number reported by the protocol drives the query that joins the debit to its
		// items.
		p.put("lancDeb", protocolo.getLong("codLancDebito"));
		List<DataMap> itens = repositorio.buscarSqlMap("SELECT D.VALOR, D.SOLICITACAO, I.RESP FROM LY_LANC_DEBITO D JOIN LY_ITEM_LANC I "
				+ "ON I.LANC_DEB = D.LANC_DEB WHERE D.LANC_DEB = :lancDeb", p);
		// Exactly one row means the request made a single debit with a single item.
		assertEquals(1, itens.size());
		// compareTo is used instead of equals, so a stored scale other than two places does not
		// fail the check.
		assertEquals(0, new BigDecimal("25.00").compareTo(itens.get(0).getBigDecimal("valor")));
		// The debit keeps the request number that the protocol reports.
		assertEquals(protocolo.getLong("solicitacao"), itens.get(0).getLong("solicitacao"));
		// On a freshly created account the first slip gets number 1.
		assertEquals(Long.valueOf(1), protocolo.getLong("nossoNumero"));
	}

	/** Bank 341, account 0057/123457, wallet 109 with an active agreement, the account of services' slips. */
	private void contaDeServico(Repositorio repositorio) throws Exception {
		// The bank row goes in first by SQL, ahead of the account, the slip options and the
		// agreement, which all name bank 341.
		repositorio.executaSQL("INSERT INTO HD_BANCO (BANCO, NOME) VALUES (341, 'Itaú')", new HashMap<String, Object>());
		contaBanco((short) 341, "0057", "123457", "Faculdade de Direito");
		Ly_opcoes_boleto opcoes = new Ly_opcoes_boleto();
		opcoes.setBanco((short) 341);
		opcoes.setAgencia("0057");
		opcoes.setConta_banco("123457");
		opcoes.setCarteira("109");
		opcoes.setImprime_fx_pgto("N");
		opcoes.setVcto_no_mes_atual("N");
		opcoes.setPos_cod_barras(0L);
		opcoes.setModelo((short) 1);
		opcoes.setImprime_obs_bolsa("N");
		opcoes.setAcerta_multa("N");
		// Banco_servico 'S' marks these options as the service account; the other flags are all
		// turned off.
		opcoes.setBanco_servico("S");
		this.<ServicoOpcoesBoletoDAO>bean("servicoOpcoesBoletoDAO").incluir(opcoes);
		Ly_conta_convenio convenio = new Ly_conta_convenio();
		convenio.setBanco((short) 341);
		convenio.setAgencia("0057");
		convenio.setConta_banco("123457");
		// Bank, agency, account and wallet repeat those of the slip options, so the agreement
		// belongs to the same account; Ativo 'S' keeps it usable.
		convenio.setConvenio("1");
		convenio.setCarteira("109");
		convenio.setAtivo("S");
		this.<ServicoContaConvenioDAO>bean("ServicoContaConvenioDAO").incluir(convenio);
	}
}
