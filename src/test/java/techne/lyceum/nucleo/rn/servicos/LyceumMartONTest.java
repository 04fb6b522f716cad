/*
 * Tests LyceumMartON's lookups of teaching units and courses over the data built by period() and
 * aluno(). The unit search is checked with a name fragment, an exact code and an unknown code. The
 * course searches run after course DIR gets a qualification and a row in LM_CURSO, and both return
 * the name with the qualification in parentheses.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

import techne.data.DataMap;
import techne.data.Repositorio;

/** The Lyceum Mart facade as the program joins it. */
public class LyceumMartONTest extends ContextoFinanceiro {

	/** Teaching units of the secretariat, filtered by code and by part of the name. */
	@Test
	public void buscaUnidadesEnsinoSecretaria() throws Exception {
		periodo();
		// The period and student set up unit UNI and course DIR, which the searches below find.
		aluno("2010001", pessoa("Bruno Lima", null, null));
		LyceumMartON on = bean("lyceumMartON");
		// 'de Dir' is a fragment of 'Faculdade de Direito', so a null code with this name finds
		// the one unit.
		List<DataMap> porNome = on.buscaUnidadesEnsinoSecretaria(null, "de Dir");
		assertEquals(1, porNome.size());
		assertEquals("UNI", porNome.get(0).getString("unidade"));
		assertEquals("Faculdade de Direito", porNome.get(0).getString("nome"));
		assertEquals(CIDADE, porNome.get(0).getString("codMunicipio"));
		// An exact code with an empty name finds the unit, and an unknown code with a null name
		// finds none.
		assertEquals(1, on.buscaUnidadesEnsinoSecretaria("UNI", "").size());
		assertEquals(0, on.buscaUnidadesEnsinoSecretaria("OUTRA", null).size());
	}

	/** The mart's courses (those in LM_CURSO) are named with their qualification: NOME = CASE … names the column. */
	@Test
	public void buscaCursosComHabilitacao() throws Exception {
		periodo();
		aluno("2010001", pessoa("Bruno Lima", null, null));
		Repositorio repositorio = bean("repositorio");
		// 'Noturno' is the qualification that the expected name 'Direito (Noturno)' appends to the
		// course name.
		repositorio.executaSQL("UPDATE LY_CURSO SET HABILITACAO = 'Noturno' WHERE CURSO = 'DIR'");
		// Gives DIR a row in LM_CURSO, the table that marks the mart's courses.
		repositorio.executaSQL("INSERT INTO LM_CURSO (ID_CURSO, CURSO) VALUES (1, 'DIR')");
		LyceumMartON on = bean("lyceumMartON");
		assertEquals("Direito (Noturno)", on.buscaCursos("DIR", null, null, null).get(0).getString("NOME"));
		// The secretariat search by the fragment 'Dir' within unit UNI gives the same composed
		// name.
		assertEquals("Direito (Noturno)", on.buscaCursosSecretaria(null, "Dir", "UNI", "S").get(0).getString("NOME"));
	}
}
