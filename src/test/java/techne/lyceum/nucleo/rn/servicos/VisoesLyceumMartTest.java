/*
 * Seeds the mart's LM_ tables with plain INSERTs through executaSQL, next to the period and
 * student fixtures. It then checks a series of LyceumMartON listings in one test. Each mart row is
 * keyed so that curriculum 1 ties course 1 and shift 1 together. The listings by course, shift and
 * curriculum code resolve "DIR", "NOI" and "C1" through those ids.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

import techne.data.DataMap;
import techne.data.Repositorio;

/** The Lyceum Mart's tables (LM_…), loaded by the mart's own load outside this program, joined to the program's data. */
public class VisoesLyceumMartTest extends ContextoFinanceiro {

	/** Years, periods, units and the series of a curriculum, as far as the mart holds them. */
	@Test
	public void listaDadosDoMart() throws Exception {
		periodo();
		aluno("2010001", pessoa("Bruno Lima", null, null));
		Repositorio repositorio = bean("repositorio");
		// One year with one period, so both year listings return one row.
		repositorio.executaSQL("INSERT INTO LM_PERIODO_LETIVO (ANO, PERIODO) VALUES (2010, 1)");
		repositorio.executaSQL("INSERT INTO LM_UNIDADE_ENSINO (UNIDADE_ENS) VALUES ('UNI')");
		repositorio.executaSQL("INSERT INTO LM_CURSO (ID_CURSO, CURSO) VALUES (1, 'DIR')");
		repositorio.executaSQL("INSERT INTO LM_TURNO (ID_TURNO, TURNO) VALUES (1, 'NOI')");
		// The curriculum points at course 1 and shift 1, so the lookup by their codes reaches it.
		repositorio.executaSQL("INSERT INTO LM_CURRICULO (ID_CURRICULO, ID_CURSO, ID_TURNO, CURRICULO) VALUES (1, 1, 1, 'C1')");
		// One series of curriculum 1, numbered 1.
		repositorio.executaSQL("INSERT INTO LM_SERIE (ID_CURRICULO, SERIE, DESCRICAO) VALUES (1, 1, 'Primeiro período')");
		repositorio.executaSQL("INSERT INTO LM_TIPO_CURSO (TIPO, DESCRICAO) VALUES ('GRAD', 'Graduação')");
		LyceumMartON on = bean("lyceumMartON");

		assertEquals(1, on.listarAnosLetivos().size());
		assertEquals("1", on.listarPeriodosLetivos((short) 2010).get(0).get("periodo").toString());
		// The mart row holds only the code "UNI"; NOME is expected from the program's own unit
		// data.
		assertEquals("Faculdade de Direito", on.buscaUnidadesEnsino("UNI", null).get(0).getString("NOME"));
		List<DataMap> series = on.listarSeries("DIR", "NOI", "C1");
		assertEquals(1, series.size());
		// descricaoSerie is built as the series number, " - ", then its description.
		assertEquals("1 - Primeiro período", series.get(0).getString("descricaoSerie"));
		assertEquals(1, on.listarSeriesSecretaria("DIR", "NOI", "C1").size());
		assertEquals(1, on.listarAnosLetivosSecretaria().size());
		assertEquals(1, on.listarTiposCursos().size());
		// No discipline groups were inserted, so the listing is empty.
		assertEquals(0, on.listarGruposDisciplinas("DIR", "NOI", "C1").size());
	}
}
