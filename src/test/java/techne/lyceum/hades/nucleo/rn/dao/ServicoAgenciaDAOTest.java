package techne.lyceum.hades.nucleo.rn.dao;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import techne.TechneApplicationException;
import techne.hades.nucleo.rn.ServicoNumeracao;
import techne.hades.nucleo.tabela.Hd_agencia;
import techne.hades.nucleo.tabela.Hd_banco;
import techne.lyceum.ContextoLyceum;

/** Banks, agencies and numbering of the Hades module, through the project's Hades DAO beans. */
public class ServicoAgenciaDAOTest extends ContextoLyceum {

	private static Hd_banco banco(int codigo) {
		Hd_banco banco = new Hd_banco();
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
		assertEquals("Banco 341", bancos.listar("341", null, null).get(0).getNome());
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
		assertEquals("Inserção não permitida: não existe Banco associado a Agencia.", recusa(new Runnable() {
			public void run() {
				agencias.incluir(agencia(999, "0001"));
			}
		}));
	}

	@Test
	public void numeracaoDaNumerosSucessivos() throws Exception {
		ServicoNumeracao numeracao = bean("servicoNumeracao");
		long primeiro = Long.parseLong(numeracao.getNumero("TESTE", "AGENCIA"));
		assertEquals(String.valueOf(primeiro + 1), numeracao.getNumero("TESTE", "AGENCIA"));
	}
}
