/*
 * Stores a municipality, then adds two teaching units through InstituicaoON that carry its code.
 * It then checks the unit listing filtered by a name fragment and filtered by code, and the name
 * lookup by code.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

import techne.data.DataMap;
import techne.hades.nucleo.tabela.Hd_municipio;
import techne.lyceum.ContextoLyceum;
import techne.lyceum.hades.nucleo.rn.dao.ServicoMunicipioDAO;
import techne.lyceum.nucleo.tabela.Ly_unidade_ensino;

/** A teaching unit created through InstituicaoON and found by its filters. */
public class InstituicaoONTest extends ContextoLyceum {

	/**
	 * Builds an unsaved unit with fixed address fields and the municipality code that the test
	 * stores before adding any unit.
	 */
	private static Ly_unidade_ensino unidade(String codigo, String nome) {
		Ly_unidade_ensino u = new Ly_unidade_ensino();
		u.setUnidade_ens(codigo);
		u.setNome_comp(nome);
		u.setEndereco("Rua A");
		u.setEnd_num("1");
		u.setMunicipio("3550308");
		u.setCep("01000000");
		return u;
	}

	@Test
	public void incluiEListaUnidadesDeEnsino() throws Exception {
		Hd_municipio m = new Hd_municipio();
		m.setMunicipio("3550308");
		m.setNome("São Paulo");
		// The municipality row is written before any unit that names its code.
		this.<ServicoMunicipioDAO>bean("ServicoMunicipioDAO").incluir(m);
		InstituicaoON on = bean("instituicaoON");
		on.incluirUnidadeEnsino(unidade("UE1", "Unidade Centro"));
		on.incluirUnidadeEnsino(unidade("UE2", "Unidade Norte"));
		// Only the second argument, the name filter, is set. "Norte" matches part of one of the
		// two names, so exactly one row comes back.
		List<DataMap> porNome = on.listarUnidadesEnsino(null, "Norte", null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null);
		assertEquals(1, porNome.size());
		assertEquals("UE2", porNome.get(0).getString("unidadeEns"));
		// Here the first argument, the code, does the filtering. Result maps use camel-case keys
		// such as nomeComp rather than column names.
		assertEquals("Unidade Centro", on.listarUnidadesEnsino("UE1", null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null).get(0).getString("nomeComp"));
		assertEquals("Unidade Norte", on.obterNomeDaUnidadeEnsino("UE2"));
	}
}
