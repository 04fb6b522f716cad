/*
 * Tests ConfiguracaoON: a FIES configuration saved and read back through the facade, and an
 * outside course inserted directly and listed with its qualification folded into the name.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import techne.lyceum.ContextoLyceum;
import techne.data.Repositorio;
import techne.lyceum.configuracoes.ConfigFies;
import techne.lyceum.nucleo.tabela.Ly_curso_externo;

/** A general configuration (header LY_CONFIGURACAO, values LY_PARAM_CONFIGURACAO) through the configuration facade. */
public class ConfiguracaoONTest extends ContextoLyceum {

	@Test
	public void gravaELeValorDaConfiguracao() throws Exception {
		ConfiguracaoON configuracao = bean("configuracaoON");
		ConfigFies fies = new ConfigFies();
		fies.setTipoBolsaFies("FIES50");
		// Only the FIES object is passed; reading it back proves salvarConfiguracao stored the
		// bolsa type.
		configuracao.salvarConfiguracao(fies, null, null, null);
		assertEquals("FIES50", configuracao.obterConfigFies().getTipoBolsaFies());
	}

	/** An outside course is listed with its qualification in its name (NOME = CASE …). */
	@Test
	public void listaCursoExternoComHabilitacao() throws Exception {
		Ly_curso_externo curso = new Ly_curso_externo();
		curso.setCurso("MED");
		curso.setNome("Medicina");
		curso.setHabilitacao("Pediatria");
		Repositorio repositorio = bean("repositorio");
		repositorio.inserir(curso);
		// Flushed so the listing's query sees the pending insert.
		repositorio.flush();
		ConfiguracaoON configuracao = bean("configuracaoON");
		// Name "Medicina" and qualification "Pediatria" come back joined as "Medicina (Pediatria)"
		// in the first row.
		assertEquals("Medicina (Pediatria)", configuracao.listarCursoExternoHabilitacao("MED", null).get(0).getNome());
	}
}
