/*
 * Seeds academic periods of year 2030 through DadosTeste. It then checks that
 * CurriculoON.listarPeriodos returns them in period order, and that
 * ServicoGradeSerie.cadastrarGradeSerie refuses a grade whose series has no row.
 */
package techne.lyceum.nucleo.rn;

import static org.junit.Assert.assertEquals;

import java.util.Date;
import java.util.List;

import org.junit.Test;

import techne.data.DataMap;
import techne.lyceum.ContextoLyceum;
import techne.lyceum.DadosTeste;
import techne.lyceum.nucleo.rn.servicos.CurriculoON;

/** Grade lookups through CurriculoON, and the refusal of a grade whose series does not exist. */
public class ServicoGradeSerieTest extends ContextoLyceum {

	private void periodo(int periodo) throws Exception {
		// Every period of 2030 gets the same start and end dates; only the period number differs.
		DadosTeste.incluirPeriodoLetivo(2030, periodo, new Date(1896652800000L), new Date(1911772800000L));
	}

	@Test
	public void listaPeriodosDoAno() throws Exception {
		// The periods are inserted as 2 and then 1, so finding period 1 first shows that the list
		// is sorted by period, not by insertion order.
		periodo(2);
		periodo(1);
		List<DataMap> periodos = this.<CurriculoON>bean("curriculoON").listarPeriodos((short) 2030);
		assertEquals(2, periodos.size());
		assertEquals(Byte.valueOf((byte) 1), periodos.get(0).getByte("periodo"));
	}

	@Test
	public void recusaGradeDeSerieInexistente() throws Exception {
		periodo(1);
		final ServicoGradeSerie servico = bean("servicoGradeSerie");
		final DataMap grade = new DataMap();
		// Period 2030/1 exists, but no series 1 of course C1 does. The insert is therefore refused
		// by the Serie existence check.
		grade.param("CURSO", "C1").param("TURNO", "MAN").param("CURRICULO", "2030").param("SERIE", (short) 1)
				.param("ANO", (short) 2030).param("SEMESTRE", (byte) 1).param("GRADE", "1A").param("CAPACIDADE", 30L);
		assertEquals("Inserção não permitida: não existe Serie associado a GradeSerie.", mensagemDaRecusa(new Runnable() {
			public void run() {
				servico.cadastrarGradeSerie(grade);
			}
		}));
	}
}
