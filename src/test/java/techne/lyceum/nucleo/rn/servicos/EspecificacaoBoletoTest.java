/*
 * Builds a slip carrying two charge items, a tuition debit and a requested-service debit, and
 * checks the value-specification lines the finance service prepares for printing it. The item
 * helper stores each debit together with its charge item on the slip, and returns the debit so the
 * service request can point to it. The boleto helper stores the bank, the account and the slip
 * options, while the inherited context supplies the charges, the entry code and the slip template.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.DadosTeste;
import techne.hades.nucleo.tabela.Hd_banco;
import techne.lyceum.hades.nucleo.rn.dao.ServicoBancoDAO;
import techne.lyceum.nucleo.rn.ServicoBoletoDAO;
import techne.lyceum.nucleo.rn.ServicoItensSolicitServDAO;
import techne.lyceum.nucleo.rn.ServicoSolicitacaoServDAO;
import techne.lyceum.nucleo.tabela.Ly_boleto;
import techne.lyceum.nucleo.tabela.Ly_cobranca;
import techne.lyceum.nucleo.tabela.Ly_item_lanc;
import techne.lyceum.nucleo.tabela.Ly_itens_solicit_serv;
import techne.lyceum.nucleo.tabela.Ly_lanc_debito;
import techne.lyceum.nucleo.tabela.Ly_solicitacao_serv;
import techne.lyceum.nucleo.td.EspecificacaoValorTD;

/** FinanceiroON.obterDadosImpressaoBoleto with slip options of model 11: the slip's specification of values. */
public class EspecificacaoBoletoTest extends ContextoFinanceiro {

	/** A slip of the student's January tuition and of a requested service (a charge of NUM_COBRANCA 2): each charge's
	 *  line names what it charges, the tuition's debit (dbo.BUSCA_DESCRICAO) and the service (dbo.BUSCA_DESCRICAO_SERVICO). */
	@Test
	public void especificacaoNomeiaMensalidadeEServico() throws Exception {
		Ly_cobranca mensalidade = cobranca();
		codigoMensalidade("N", "N");
		// The service must be registered before a charge item names its code DECL.
		DadosTeste.incluirServico("DECL", "Declaração de matrícula");
		Ly_cobranca servico = cobranca(2, 2);
		// The slip is stored before the items, since each item records the slip's number.
		Long boleto = boleto();
		item(mensalidade, "MENS", "Mensalidade de janeiro", boleto);
		Long debitoServico = item(servico, "DECL", "Taxa", boleto);
		Ly_solicitacao_serv solicitacao = new Ly_solicitacao_serv();
		solicitacao.setAluno("2010001");
		solicitacao.setData(VENCIMENTO);
		Ly_itens_solicit_serv pedido = new Ly_itens_solicit_serv();
		// incluir returns the stored request, whose generated number the request item then takes.
		pedido.setSolicitacao(this.<ServicoSolicitacaoServDAO>bean("ServicoSolicitacaoServDAO").incluir(solicitacao).getSolicitacao());
		pedido.setItem_solicitacao(1L);
		pedido.setServico("DECL");
		pedido.setQtd(1L);
		// Linking the request item to the service debit is what ties the second specification line
		// to the requested service.
		pedido.setLanc_deb(debitoServico);
		this.<ServicoItensSolicitServDAO>bean("ServicoItensSolicitServDAO").incluir(pedido);

		DataMap dados = this.<FinanceiroON>bean("financeiroON").obterDadosImpressaoBoleto(boleto);
		@SuppressWarnings("unchecked")
		List<EspecificacaoValorTD> especificacao = (List<EspecificacaoValorTD>) dados.get("especificacaoValorList");
		// One line per charge, with the tuition line first and the service line second.
		assertEquals(2, especificacao.size());
		assertEquals("Referente a 2010/1 do(a) aluno(a) Bruno Lima(2010001) no Curso de Direito , T: 2010  Mensalidade de janeiro",
				especificacao.get(0).getEspecificacao());
		// Only the end of the service line is fixed; the assertion message prints the whole line
		// when it fails.
		assertTrue(especificacao.get(1).getEspecificacao(), especificacao.get(1).getEspecificacao()
				.endsWith(" referente a declaração de matrícula do(a) aluno(a) Bruno Lima(2010001) no Curso de Direito , T: 2010"));
	}

	/** A debit of 100.00 (stored) of the entry code, with its item in the charge, on the slip; answers the debit. */
	private Long item(Ly_cobranca cobranca, String codigo, String descricao, Long boleto) throws Exception {
		Repositorio repositorio = bean("repositorio");
		Ly_lanc_debito debito = new Ly_lanc_debito();
		debito.setCodigo_lanc(codigo);
		debito.setAluno("2010001");
		debito.setAno_ref((short) 2010);
		debito.setPeriodo_ref((byte) 1);
		debito.setData(VENCIMENTO);
		debito.setValor(new BigDecimal("100.00"));
		debito.setDescricao(descricao);
		// The debit is inserted first because the item takes its generated number; the variable is
		// reassigned to the stored object.
		debito = repositorio.inserir(debito);
		Ly_item_lanc item = new Ly_item_lanc();
		item.setLanc_deb(debito.getLanc_deb());
		item.setCobranca(cobranca.getCobranca());
		item.setItemcobranca((short) 1);
		item.setCodigo_lanc(codigo);
		item.setAluno("2010001");
		item.setResp("R1");
		item.setBoleto(boleto);
		item.setData(VENCIMENTO);
		item.setValor(new BigDecimal("100.00"));
		item.setEncerr_processado("N");
		repositorio.inserir(item);
		// Flushed so the service's queries find both rows when the slip is read.
		repositorio.flush();
		return debito.getLanc_deb();
	}

	/** Bank 341, account 0057/123457 with slip options of model 11, and a slip (stored) of it. */
	private Long boleto() throws Exception {
		Hd_banco banco = new Hd_banco();
		banco.setBanco((short) 341);
		banco.setNome("Itaú");
		this.<ServicoBancoDAO>bean("servicoBancoDAO").incluir(banco);
		contaBanco((short) 341, "0057", "123457", "Faculdade de Direito");
		opcoesDeBoleto(11);
		Ly_boleto b = boletoItau();
		// The agreement is set on the template slip before storing; incluir returns the stored
		// slip, and its generated number is the answer.
		b.setConvenio("1");
		return this.<ServicoBoletoDAO>bean("ServicoBoletoDAO").incluir(b).getBoleto();
	}
}
