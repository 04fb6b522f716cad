package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import techne.lyceum.ContextoLyceum;
import techne.lyceum.configuracoes.ConfigFies;

/** A general configuration (header LY_CONFIGURACAO, values LY_PARAM_CONFIGURACAO) through the configuration facade. */
public class ConfiguracaoONTest extends ContextoLyceum {

	@Test
	public void gravaELeValorDaConfiguracao() throws Exception {
		ConfiguracaoON configuracao = bean("configuracaoON");
		ConfigFies fies = new ConfigFies();
		fies.setTipoBolsaFies("FIES50");
		configuracao.salvarConfiguracao(fies, null, null, null);
		assertEquals("FIES50", configuracao.obterConfigFies().getTipoBolsaFies());
	}
}
