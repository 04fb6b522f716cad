/*
 * The tests set up student 2010001 with payer R1 and the charge codes they need, call
 * FinanceiroON, MatriculaON or AlunoON, and read the results back with SQL through the repository.
 * The debito helper makes a MENS debit of the amount given, due on MARCO and charged to R1, and
 * most tests start from it.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.DadosTeste;
import techne.lyceum.nucleo.rn.ServicoArPlanosDAO;
import techne.lyceum.nucleo.tabela.Ly_ar_planos;
import techne.lyceum.nucleo.tabela.Ly_planopgtoespec_aux;

/** Payment plans of a period and of a debit, the AR debt, the financial situation, the agreement's extra charge and the fee
 *  recalculation, through their facades. */
public class PlanosEDividasTest extends ContextoFinanceiro {

	/** Student 2010001 with payer R1 in 2010/1 and the charge codes given. */
	private void alunoComResponsavel(String... codigos) throws Exception {
		// Each code is added with the same arguments and with its own code as its description.
		// With no codes given, only the student and the payer are set up; either way everything is
		// flushed.
		alunoEResponsavel();
		for (String codigo : codigos) {
			DadosTeste.incluirCodigoDeLancamento(codigo, codigo, 1, "S", "N");
		}
		this.<Repositorio>bean("repositorio").flush();
	}

	private Long debito(String valor) throws Exception {
		return this.<FinanceiroON>bean("financeiroON").geraDebitoCobranca("MENS", "2010001", Collections.singletonList("R1"), (short) 2010,
				(byte) 1, MARCO, new BigDecimal(valor), null, "Mensalidade", null, false);
	}

	/** The plans given become the student's plans of the period: R1 pays all (share 1 = 100%) in 6 instalments from March. */
	@Test
	public void efetivaPlanosDoPeriodo() throws Exception {
		alunoComResponsavel();
		// The map's keys are LY_PLANO_PGTO_PERIODO column names.
		DataMap plano = new DataMap();
		plano.put("resp", "R1");
		plano.put("percent_divida_aluno", BigDecimal.ONE);
		plano.put("ano_inicial", (short) 2010);
		plano.put("mes_inicial", (short) 3);
		plano.put("num_parcelas", (short) 6);
		this.<FinanceiroON>bean("financeiroON").efetivarPlanosPagamentoPeriodo("2010001", (short) 2010, (byte) 1,
				Collections.singletonList(plano));
		List<DataMap> planos = this.<Repositorio>bean("repositorio").buscarSqlMap("SELECT RESP, NUM_PARCELAS AS PARCELAS, PERCENT_DIVIDA_ALUNO AS PARTE "
				+ "FROM LY_PLANO_PGTO_PERIODO WHERE ALUNO = '2010001' AND ANO = 2010 AND PERIODO = 1", new HashMap<String, Object>());
		// Exactly one row comes back for 2010/1: the plan given.
		assertEquals(1, planos.size());
		assertEquals("R1", planos.get(0).getString("resp"));
		assertEquals(6, planos.get(0).getInteger("parcelas").intValue());
		assertEquals(0, BigDecimal.ONE.compareTo(planos.get(0).getBigDecimal("parte")));
	}

	/** With an AR plan for the course's period, the AR debt of a debit is made for its value and linked to it. */
	@Test
	public void geraDividaAR() throws Exception {
		alunoComResponsavel("MENS", "AR");
		Long original = debito("300.00");
		// The AR plan is for 2010/1 of course DIR and starts in April 2010 with 3 instalments.
		Ly_ar_planos plano = new Ly_ar_planos();
		plano.setAno_ref((short) 2010);
		plano.setPeriodo_ref((byte) 1);
		plano.setCurso("DIR");
		plano.setAno_ini((short) 2010);
		plano.setMes_ini((byte) 4);
		plano.setNum_parcelas((short) 3);
		this.<ServicoArPlanosDAO>bean("servicoArPlanosDAO").incluir(plano);
		// The procedure takes the original debit's number and returns the number of the new AR
		// debit.
		Long ar = this.<FinanceiroON>bean("financeiroON").executaProcedureGeraDividaAR(original);
		Map<String, Object> p = new HashMap<String, Object>();
		p.put("ar", ar);
		DataMap divida = this.<Repositorio>bean("repositorio").buscaResultadoUnicoSql("SELECT CODIGO_LANC AS CODIGO, VALOR, DIVIDA_ORIG AS ORIGINAL FROM "
				+ "LY_LANC_DEBITO WHERE LANC_DEB = :ar", p);
		assertEquals("AR", divida.getString("codigo"));
		// DIVIDA_ORIG links the AR debt back to the original debit.
		assertEquals(original, divida.getLong("original"));
		assertEquals(0, new BigDecimal("300.00").compareTo(divida.getBigDecimal("valor")));
	}

	/** The student's financial situation is in order until a charge of his is overdue and unpaid. */
	@Test
	public void situacaoFinanceiraComCobrancaVencida() throws Exception {
		alunoComResponsavel("MENS");
		MatriculaON matriculaON = bean("matriculaON");
		// Before any debit the student is in order.
		assertTrue(matriculaON.verificaSituacaoFinanceiraAluno("2010001"));
		debito("300.00");
		// A single 300.00 debit due on MARCO turns the result false.
		assertFalse(matriculaON.verificaSituacaoFinanceiraAluno("2010001"));
	}

	/** The extra charge of 50.00 beyond the agreement's own increase of 20.00 adds 30.00. */
	@Test
	public void diferencaDoEncargoExtra() throws Exception {
		// With 300.00 as the value, the extra charge of 50.00 less the agreement's 20.00 gives the
		// 30.00 expected.
		assertEquals(0, new BigDecimal("30.00").compareTo(this.<FinanceiroON>bean("financeiroON").calcDiferencaEncargoExtra(
				new BigDecimal("300.00"), new BigDecimal("50.00"), new BigDecimal("20.00"))));
	}

	/** The special plan staged for a debit becomes its plan (R1 pays all in 2 instalments), so its charge holds the first half. */
	@Test
	public void efetivaPlanoEspecialDaDivida() throws Exception {
		alunoComResponsavel("MENS");
		FinanceiroON financeiroON = bean("financeiroON");
		// The debit is made with a null payer list, so its plan comes only from the special plan
		// staged below.
		Long lancDeb = financeiroON.geraDebitoCobranca("MENS", "2010001", null, (short) 2010, (byte) 1, MARCO, new BigDecimal("300.00"), null,
				"Mensalidade", null, false);
		Ly_planopgtoespec_aux plano = new Ly_planopgtoespec_aux();
		// Session "S1" keys the staged row; efetivaPlanoPagamentoEspecial is called with the same
		// session and debit.
		plano.setSessao_id("S1");
		plano.setResp("R1");
		plano.setLanc_deb(lancDeb);
		plano.setAno_inicial((short) 2010);
		plano.setMes_inicial((short) 4);
		plano.setNum_parcelas((short) 2);
		plano.setPercent_divida_aluno(BigDecimal.ONE);
		financeiroON.incluirPlanoPgtoEspecialAuxiliar(plano);
		financeiroON.efetivaPlanoPagamentoEspecial("S1", lancDeb);
		// The charge is created only after the plan is in place, for R1 on MARCO.
		financeiroON.criaCobranca("2010001", MARCO, (short) 2010, (byte) 1, "R1", new BigDecimal(lancDeb));
		Map<String, Object> p = new HashMap<String, Object>();
		p.put("lancDeb", lancDeb);
		// The debit's single item line holds 300.00 / 2 = 150.00, the first of the two
		// instalments.
		assertEquals(0, new BigDecimal("150.00").compareTo(this.<Repositorio>bean("repositorio").buscaResultadoUnicoSql("SELECT VALOR "
				+ "FROM LY_ITEM_LANC WHERE LANC_DEB = :lancDeb", p).getBigDecimal("valor")));
	}

	/** The student's yearly fee recalculation runs to its end on the plain stand-in (README): the debit stays as it was. */
	@Test
	public void calculoERecalculoDoAluno() throws Exception {
		alunoComResponsavel("MENS");
		Long lancDeb = debito("300.00");
		// The recalculation runs for 2010/1, and the debit's value must come out unchanged at
		// 300.00.
		this.<AlunoON>bean("alunoON").executaProcedureCalculoERecalculoAluno("2010001", (short) 2010, (byte) 1);
		Map<String, Object> p = new HashMap<String, Object>();
		p.put("lancDeb", lancDeb);
		assertEquals(0, new BigDecimal("300.00").compareTo(this.<Repositorio>bean("repositorio").buscaResultadoUnicoSql("SELECT VALOR "
				+ "FROM LY_LANC_DEBITO WHERE LANC_DEB = :lancDeb", p).getBigDecimal("valor")));
	}
}
