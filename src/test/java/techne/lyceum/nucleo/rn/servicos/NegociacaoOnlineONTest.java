/*
 * Tests NegociacaoOnlineON's history of charges sent to a collection company. A charge from
 * ContextoFinanceiro is sent to company COBRA, and the open negotiation is read back with the
 * company's legal name. A second send of the same charge is refused while the first is open.
 * Returning the charge with a reason then leaves no open negotiation.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Date;

import org.junit.Test;

import techne.lyceum.nucleo.rn.ServicoEmpresaDAO;
import techne.lyceum.nucleo.tabela.Ly_empresa;
import techne.lyceum.nucleo.tabela.Ly_negociacao_hist_cobranca;

/** A charge sent to a collection company, refused a second time while open, then returned. */
public class NegociacaoOnlineONTest extends ContextoFinanceiro {

	@Test
	public void enviaEDevolveCobrancaParaNegociacao() throws Exception {
		// The charge number is final so that the anonymous Runnable can use it.
		final Long cobranca = cobranca().getCobranca();
		Ly_empresa empresa = new Ly_empresa();
		empresa.setEmpresa("COBRA");
		empresa.setRazao_social("Cobradora Ltda");
		// The company's legal name, 'Cobradora Ltda', is what the open negotiation exposes under
		// razao_social.
		this.<ServicoEmpresaDAO>bean("ServicoEmpresaDAO").incluir(empresa);
		final NegociacaoOnlineON on = bean("negociacaoOnlineON");
		final Ly_negociacao_hist_cobranca envio = new Ly_negociacao_hist_cobranca();
		envio.setCobranca(cobranca);
		envio.setEmpresa("COBRA");
		envio.setData_envio(new Date());
		on.incluirNegociacaoHistCobranca(envio);

		Ly_negociacao_hist_cobranca aberta = on.obterCobrancaEmNegociacao(cobranca);
		// razao_social is read through get with a column name, because it belongs to the company,
		// not to a field of the history record.
		assertEquals("Cobradora Ltda", aberta.get("razao_social"));
		assertEquals("Cobrança " + cobranca + " já enviada para negociação.", mensagemDaRecusa(new Runnable() {
			public void run() {
				Ly_negociacao_hist_cobranca outro = new Ly_negociacao_hist_cobranca();
				outro.setCobranca(cobranca);
				outro.setEmpresa("COBRA");
				outro.setData_envio(new Date());
				on.incluirNegociacaoHistCobranca(outro);
			}
		}));

		// The reason is set on the record that was read back, and that record is passed to
		// devolucaoCobranca.
		aberta.setMotivo_retorno("Pago no balcão");
		on.devolucaoCobranca(aberta);
		assertNull(on.obterCobrancaEmNegociacao(cobranca));
	}
}
