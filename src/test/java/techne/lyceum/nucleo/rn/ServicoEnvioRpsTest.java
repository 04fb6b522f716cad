/*
 * Seeds a boleto carrying RPS 7 together with the unit, note-fiscal options, service code and
 * configuration it needs, commits it, and then runs ConfiguracaoON.executaProcessoEnvioRps for
 * unit CAMPUS, series A. The job reports back through the "log" string of its result, and the
 * tests search that log for the outcome. The boleto field carries the generated id from dados to
 * the assertions. In one case the lot is authorised and the boleto's numero_nfe becomes 7. In the
 * other case a null tomador CPF gets the RPS refused and numero_nfe stays null.
 */
package techne.lyceum.nucleo.rn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.Date;

import org.junit.Test;
import org.springframework.transaction.TransactionStatus;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.nucleo.rn.servicos.ConfiguracaoON;
import techne.lyceum.nucleo.rn.servicos.ContextoFinanceiro;
import techne.lyceum.nucleo.tabela.*;

/** RPS batch sending, from the configuration screen's process. It stamps each boleto in a
 *  transaction of its own, so the data is committed here and deleted afterwards (tables that were empty before). */
public class ServicoEnvioRpsTest extends ContextoFinanceiro {

	/**
	 * Fixed emission instant of the RPS. enviar searches from 1000 ms before it to 1000 ms after
	 * it, so the boleto stamped with it falls inside the window.
	 */
	private static final Date EMISSAO = new Date(1262340000000L);
	/**
	 * Generated id of the boleto written by dados; the tests read it back after the job has run.
	 */
	private Long boleto;

	@Override
	protected boolean commitaDados() {
		return true;
	}

	@Test
	public void loteAutorizadoComNumeroDaNfseIgualAoRps() throws Exception {
		String log = enviar("11144477735");
		// The log is passed as the assertion message so that a failure prints everything the job
		// reported.
		assertTrue(log, log.contains("Situação: Autorizada"));
		assertTrue(log, log.contains("NFSe: 7"));
		// The stored boleto must now carry NFSe number 7, the same number as the RPS set in dados.
		assertEquals(Long.valueOf(7), this.<ServicoBoletoDAO>bean("ServicoBoletoDAO").obter(boleto).getNumero_nfe());
	}

	@Test
	public void loteComTomadorSemCpfRecusado() throws Exception {
		String log = enviar(null);
		assertTrue(log, log.contains("Erro: RPS 7: tomador sem CPF/CNPJ"));
		// A refused lot must leave numero_nfe empty on the boleto.
		assertNull(this.<ServicoBoletoDAO>bean("ServicoBoletoDAO").obter(boleto).getNumero_nfe());
	}

	/** Commits a boleto with RPS 7 (service 100, ISS 5) of a charge at campus CAMPUS, series A, and runs the job. */
	private String enviar(String cpfTomador) throws Exception {
		// The seed rows are written in their own transaction and committed before the job starts.
		// If seeding throws, setRollbackOnly makes commitOrRollback discard them, and the
		// exception is rethrown.
		TransactionStatus t = container().beginTransaction();
		try {
			dados(cpfTomador);
		} catch (Exception e) {
			t.setRollbackOnly();
			throw e;
		} finally {
			container().commitOrRollback(t);
		}
		ConfiguracaoON on = bean("configuracaoON");
		// The window runs from EMISSAO - 1000 ms to EMISSAO + 1000 ms. Unit "CAMPUS" and series
		// "A" must match the option and service-code rows written by dados.
		DataMap r = on.executaProcessoEnvioRps(null, on, "usuario", "U", new Date(EMISSAO.getTime() - 1000), new Date(EMISSAO.getTime() + 1000),
				new Date(), false, false, false, null, null, "CAMPUS", null, null, null, null, null, null, "A");
		return r.getString("log");
	}

	private void dados(String cpfTomador) throws Exception {
		Repositorio repositorio = bean("repositorio");
		// cobranca receives the tomador CPF; passing null here produces the "tomador sem CPF/CNPJ"
		// refusal.
		Ly_cobranca c = cobranca(cpfTomador);
		// the physical unit CAMPUS is the provider (LY_FACULDADE is the view of the units)
		repositorio.executaSQL("UPDATE LY_UNIDADE_FISICA SET CGC = '11222333000181', CCM = '555', FONE = '(21) 2222-3333' WHERE UNIDADE_FIS = 'CAMPUS'");
		// The note-fiscal options for CAMPUS use tipo "U" and series "A", the same values passed
		// to the job in enviar.
		Ly_opcoes_nota_fiscal o = new Ly_opcoes_nota_fiscal();
		o.setFaculdade("CAMPUS");
		o.setTipo("U");
		o.setNota_fiscal(1L);
		o.setNota_fiscal_serie("A");
		o.setSituacao("1");
		o.setCobranca("N");
		this.<ServicoOpcoesNotaFiscalDAO>bean("ServicoOpcoesNotaFiscalDAO").incluir(o);
		// codigoMensalidade provides the MENS code that the service-code row below maps to service
		// 101.
		codigoMensalidade("S", "S");
		Ly_nota_fiscal_cod_lanc l = new Ly_nota_fiscal_cod_lanc();
		l.setCodigo_lanc("MENS");
		l.setFaculdade("CAMPUS");
		l.setTipo("U");
		l.setNota_fiscal_serie("A");
		l.setCodigo_servico(101L);
		l.setIncentivo_fiscal("N");
		this.<ServicoNotaFiscalCodLancDAO>bean("servicoNotaFiscalCodLancDAO").incluir(l);
		// incluir returns the stored configuration, and its generated chave keys the two
		// parameters that follow.
		Ly_configuracao cfg = new Ly_configuracao();
		cfg.setConfiguracao("CONFIGNFSE");
		cfg = this.<ServicoConfiguracaoDAO>bean("servicoConfiguracaoDAO").incluir(cfg);
		parametro(cfg.getChave(), "usuario", "42");
		parametro(cfg.getChave(), "senha", "segredo");
		// The bank, agency and account given to contaBanco are repeated in the boleto call, which
		// ties the boleto to that account.
		contaBanco((short) 1, "1", "1", "Faculdade");
		Ly_boleto b = boleto((short) 1, "1", "1", 1L);
		b.setNumero_rps(7L);
		b.setData_emissao_rps(EMISSAO);
		b.setValor_servico_rps(new BigDecimal(100));
		b.setValor_iss(new BigDecimal(5));
		// These values are set to zero through put, so none of them is left null on the boleto.
		for (String n : new String[] { "valor_pis", "valor_cofins", "valor_inss", "valor_ir", "valor_csll", "valor_deducao_rps" })
			b.put(n, BigDecimal.ZERO);
		// incluir returns the stored row; its generated id is kept in the field for the
		// assertions.
		boleto = this.<ServicoBoletoDAO>bean("ServicoBoletoDAO").incluir(b).getBoleto();
		// Links a monthly item of the charge to this boleto.
		itemDeMensalidade(c, boleto);
	}

	/**
	 * Adds one text parameter under the configuration key chave.
	 */
	private void parametro(Long chave, String nome, String valor) throws Exception {
		Ly_param_configuracao p = new Ly_param_configuracao();
		p.setChave(chave);
		p.setNome(nome);
		p.setValor_texto(valor);
		this.<ServicoParamConfiguracaoDAO>bean("servicoParamConfiguracaoDAO").incluir(p);
	}
}
