/*
 * Tests DisciplinaON's reads, its course outline (ementa) listing and its period check. Each test
 * stores subjects through ServicoDisciplinaDAO with the disciplina helper in the context from
 * ContextoAcademico.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import techne.data.DataMap;
import techne.lyceum.nucleo.rn.ServicoDisciplinaDAO;
import techne.lyceum.nucleo.tabela.Ly_disciplina;
import techne.lyceum.nucleo.tabela.Ly_ementa_discip;

/** The subject (disciplina) jobs of DisciplinaON over ServicoDisciplina, through the started context. */
public class DisciplinaONTest extends ContextoAcademico {

	@Test
	public void incluiELeDisciplina() throws Exception {
		ServicoDisciplinaDAO dao = bean("servicoDisciplinaDAO");
		dao.incluir(disciplina("CALC1", "S"));
		DisciplinaON on = bean("disciplinaON");
		// The name, credits and hours are compared against what the disciplina helper stored.
		// BigDecimal uses compareTo, so a scale difference such as 4 against 4.00 does not fail.
		assertEquals("Cálculo CALC1", on.obterDescricaoDaDisciplina("CALC1"));
		assertEquals(0, new BigDecimal(4).compareTo(on.obterCreditos("CALC1")));
		assertEquals(0, new BigDecimal(60).compareTo(on.obterTipoECargaHoráriaDaDisciplina("CALC1").getBigDecimal("horas_aula")));
	}

	@Test
	public void recusaDisciplinaSemNome() throws Exception {
		final ServicoDisciplinaDAO dao = bean("servicoDisciplinaDAO");
		final Ly_disciplina d = disciplina("CALC2", "S");
		// Removing the name makes the DAO's insert refuse with the required-field message.
		d.setNome(null);
		assertEquals("Campo obrigatório não informado: Nome.", mensagemDaRecusa(new Runnable() {
			public void run() {
				dao.incluir(d);
			}
		}));
	}

	/**
	 * Builds an outline for subject CALC1 with the given code and period. A description derived
	 * from the code and a three-byte document fill the other fields.
	 */
	private static Ly_ementa_discip ementa(String codigo, Date inicio, Date fim) {
		Ly_ementa_discip e = new Ly_ementa_discip();
		e.setDisciplina("CALC1");
		e.setEmenta(codigo);
		e.setDescricao("Ementa " + codigo);
		e.setDocumento(new byte[] { 1, 2, 3 });
		e.setDt_inicio(inicio);
		e.setDt_fim(fim);
		return e;
	}

	@Test
	public void incluiEmentaEmVigorERecusaPeriodoSobreposto() throws Exception {
		ServicoDisciplinaDAO dao = bean("servicoDisciplinaDAO");
		dao.incluir(disciplina("CALC1", "S"));
		final DisciplinaON on = bean("disciplinaON");
		// The periods are placed around the current time. E1 runs from 30 days ago to 30 days
		// ahead, so it is in force when obterEmenta looks it up.
		long dia = 24L * 3600 * 1000, hoje = System.currentTimeMillis();
		on.incluirEmenta(ementa("E1", new Date(hoje - 30 * dia), new Date(hoje + 30 * dia)));
		List<DataMap> ementas = on.listarEmentasDisciplina("CALC1");
		assertEquals(1, ementas.size());
		assertEquals("E1", on.obterEmenta("CALC1").getString("ementa"));
		// E2 runs from 10 to 60 days ahead, which overlaps E1's last 20 days, so validation must
		// refuse it.
		final Date inicio = new Date(hoje + 10 * dia), fim = new Date(hoje + 60 * dia);
		assertEquals("ServicoPlanopagtopadraoDAO.validarOperacao.conflito.de.periodos", mensagemDaRecusa(new Runnable() {
			public void run() {
				on.validarEmenta("CALC1", "E2", inicio, fim);
			}
		}));
	}
}
