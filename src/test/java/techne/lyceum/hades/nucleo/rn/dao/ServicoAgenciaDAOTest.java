/*
 * Stores banks, agencies and the place rows an agency refers to through the Hades DAO beans, each
 * test inside ContextoLyceum's rolled-back transaction. It checks the messages of duplicate and
 * missing-reference refusals. recusa here catches TechneApplicationException, where the base
 * class's mensagemDaRecusa catches only LyceumException.
 */
package techne.lyceum.hades.nucleo.rn.dao;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import techne.TechneApplicationException;
import techne.hades.nucleo.rn.ServicoNumeracao;
import techne.hades.nucleo.tabela.Hd_agencia;
import techne.hades.nucleo.tabela.Hd_bairro;
import techne.hades.nucleo.tabela.Hd_banco;
import techne.hades.nucleo.tabela.Hd_municipio;
import techne.hades.nucleo.tabela.Hd_uf;
import techne.lyceum.ContextoLyceum;

/** Banks, agencies and numbering of the Hades module, through the project's Hades DAO beans. */
public class ServicoAgenciaDAOTest extends ContextoLyceum {

	private static Hd_banco banco(int codigo) {
		Hd_banco banco = new Hd_banco();
		// The code is narrowed to short; all the codes these tests use fit.
		banco.setBanco((short) codigo);
		banco.setNome("Banco " + codigo);
		return banco;
	}

	private static Hd_agencia agencia(int banco, String codigo) {
		Hd_agencia agencia = new Hd_agencia();
		agencia.setBanco((short) banco);
		agencia.setAgencia(codigo);
		agencia.setNome("Centro");
		return agencia;
	}

	/**
	 * Any other exception goes out to the test; a call that completes fails with AssertionError.
	 */
	private static String recusa(Runnable chamada) {
		try {
			chamada.run();
		} catch (TechneApplicationException e) {
			return e.getMessage();
		}
		throw new AssertionError("a operação devia ter sido recusada");
	}

	@Test
	public void incluiBancoEAgencia() throws Exception {
		ServicoBancoDAO bancos = bean("servicoBancoDAO");
		final ServicoAgenciaDAO agencias = bean("servicoAgenciaDAO");
		bancos.incluir(banco(341));
		agencias.incluir(agencia(341, "0001"));
		// listar takes the bank code as a string, and the new bank must be the first row it
		// answers.
		assertEquals("Banco 341", bancos.listar("341", null, null).get(0).getNome());
		// A second agency with the same bank and code, 341 and 0001, is refused.
		assertEquals("Agencia já cadastrado.", recusa(new Runnable() {
			public void run() {
				agencias.incluir(agencia(341, "0001"));
			}
		}));
	}

	@Test
	public void recusaBancoRepetidoEAgenciaSemBanco() throws Exception {
		final ServicoBancoDAO bancos = bean("servicoBancoDAO");
		final ServicoAgenciaDAO agencias = bean("servicoAgenciaDAO");
		bancos.incluir(banco(237));
		assertEquals("Banco já cadastrado.", recusa(new Runnable() {
			public void run() {
				bancos.incluir(banco(237));
			}
		}));
		// Bank 999 was never stored, so the agency's reference check refuses it.
		assertEquals("Inserção não permitida: não existe Banco associado a Agencia.", recusa(new Runnable() {
			public void run() {
				agencias.incluir(agencia(999, "0001"));
			}
		}));
	}

	@Test
	public void numeracaoDaNumerosSucessivos() throws Exception {
		ServicoNumeracao numeracao = bean("servicoNumeracao");
		// Two calls with the same keys must answer consecutive numbers, such as 41 then 42. The
		// answer is parsed as long, so it must be digits only.
		long primeiro = Long.parseLong(numeracao.getNumero("TESTE", "AGENCIA"));
		assertEquals(String.valueOf(primeiro + 1), numeracao.getNumero("TESTE", "AGENCIA"));
	}

	@Test
	public void listaAgenciaComNomesDoMunicipioEDoBairro() throws Exception {
		// Rows are stored in the order UF, municipality, district, bank, agency, each referring to
		// the ones before it.
		Hd_uf uf = new Hd_uf();
		uf.setUf("SP");
		uf.setNome("São Paulo");
		((ServicoUfDAO) bean("ServicoUfDAO")).incluir(uf);
		Hd_municipio municipio = new Hd_municipio();
		municipio.setMunicipio("3509502");
		municipio.setNome("Campinas");
		municipio.setUf("SP");
		((ServicoMunicipioDAO) bean("ServicoMunicipioDAO")).incluir(municipio);
		Hd_bairro bairro = new Hd_bairro();
		bairro.setMunicipio("3509502");
		bairro.setBairro("10");
		bairro.setNome("Cambuí");
		((ServicoBairroDAO) bean("servicoBairroDAO")).incluir(bairro);
		((ServicoBancoDAO) bean("servicoBancoDAO")).incluir(banco(1));
		Hd_agencia agencia = agencia(1, "0002");
		agencia.setMunicipio("3509502");
		agencia.setBairro("10");
		ServicoAgenciaDAO agencias = bean("servicoAgenciaDAO");
		agencias.incluir(agencia);
		Hd_agencia listada = agencias.listar("1", null).get(0);
		// The listing fills nomeMunicipio and nomeBairro from the municipality and district codes
		// the agency holds.
		assertEquals("Campinas", listada.getString("nomeMunicipio"));
		assertEquals("Cambuí", listada.getString("nomeBairro"));
	}
}
