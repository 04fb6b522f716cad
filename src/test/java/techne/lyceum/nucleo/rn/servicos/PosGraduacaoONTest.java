/*
 * Checks the areas of a final paper in PosGraduacaoON: an item stored in the "Grande Área" table
 * shows up in the listing, and the step-3 check accepts only areas found in that table. A list
 * holding one unknown area is refused as a whole.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

import techne.data.Repositorio;
import techne.hades.nucleo.modelo.Tabelaitem;
import techne.hades.nucleo.modelo.TabelaitemId;
import techne.lyceum.ContextoLyceum;
import techne.lyceum.nucleo.tabela.Ly_area_trab_concl;

/** The areas of a final paper (trabalho de conclusão): listed from the "Grande Área" table and checked against it. */
public class PosGraduacaoONTest extends ContextoLyceum {

	/**
	 * Only the area code is set, because the step-3 check compares nothing else.
	 */
	private static Ly_area_trab_concl area(String codigo) {
		Ly_area_trab_concl a = new Ly_area_trab_concl();
		a.setArea_trab(codigo);
		return a;
	}

	@Test
	public void areasDoTrabalhoVemDaTabelaGrandeArea() throws Exception {
		Repositorio repositorio = bean("repositorio");
		repositorio.inserir(new Tabelaitem(new TabelaitemId("Grande Área", "EXA"), "Ciências Exatas"));
		// The flush writes the item to the database before listarGrandesAreas and the check read
		// the table.
		repositorio.flush();
		final PosGraduacaoON on = bean("posGraduacaoON");
		assertEquals("Ciências Exatas", on.listarGrandesAreas().get(0).getString("descricao"));
		// EXA is in the table, so this call must throw nothing.
		on.validaTrabalhoConclusaoPasso3(Arrays.asList(area("EXA")));
		// Adding HUM, which the table lacks, makes the same check throw, and mensagemDaRecusa
		// returns the message key it threw.
		assertEquals("aonline.posGraduacao.trabalhoConclusao.area.invalida", mensagemDaRecusa(new Runnable() {
			public void run() {
				on.validaTrabalhoConclusaoPasso3(Arrays.asList(area("EXA"), area("HUM")));
			}
		}));
	}
}
