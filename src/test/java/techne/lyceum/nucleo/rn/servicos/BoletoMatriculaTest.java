/*
 * The separate enrolment slip made by the financial facade must carry the period debit charged to
 * payer R1. debitoDoPeriodo seeds the student, the payer, a one-instalment plan, bank 341 with an
 * account and the enrolment configuration of the period. It then creates the 300.00 debit and
 * returns its number. The test generates the slip with wallet 109 and reads it back by joining the
 * debit's item to its slip.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.configuracoes.ConfigMatricula;
import techne.lyceum.nucleo.rn.ServicoPlanoPgtoPeriodoDAO;
import techne.lyceum.nucleo.tabela.Ly_plano_pgto_periodo;

/** The enrolment's slip of a student's period debits, through FinanceiroON. */
public class BoletoMatriculaTest extends ContextoFinanceiro {

	/** Student 2010001 whose payer R1 has a plan in 2010/1 and a debit of 300.00 of the period charged to R1; the debit. */
	private Long debitoDoPeriodo() throws Exception {
		alunoEResponsavel();
		codigoMensalidade("S", "N");
		Ly_plano_pgto_periodo plano = planoDePagamento(2010, 3);
		// The plan is stored with a single instalment, so the whole debit goes into one charge.
		plano.setNum_parcelas((short) 1);
		plano.setPercent_divida_aluno(BigDecimal.ONE);
		this.<ServicoPlanoPgtoPeriodoDAO>bean("servicoPlanoPgtoPeriodoDAO").incluir(plano);
		Repositorio repositorio = bean("repositorio");
		// Bank 341 must be in HD_BANCO before contaBanco adds its account 0057/123457.
		repositorio.executaSQL("INSERT INTO HD_BANCO (BANCO, NOME) VALUES (341, 'Itaú')", new HashMap<String, Object>());
		contaBanco((short) 341, "0057", "123457", "Faculdade de Direito");
		// The enrolment configuration names the same year and period as the debit and the slip
		// call.
		ConfigMatricula config = new ConfigMatricula();
		config.setAno("2010");
		config.setPeriodo("1");
		this.<ConfiguracaoON>bean("configuracaoON").salvarConfiguracao(config, null, null, null);
		// The flush writes the seeded rows before the facade's queries read them.
		repositorio.flush();
		// The MENS debit of 300.00 for student 2010001 is charged to R1 alone. The returned number
		// is the LANC_DEB that its items carry, and the query below filters on it.
		return this.<FinanceiroON>bean("financeiroON").geraDebitoCobranca("MENS", "2010001", Collections.singletonList("R1"), (short) 2010,
				(byte) 1, MARCO, new BigDecimal("300.00"), null, "Mensalidade", null, false);
	}

	/** The separate enrolment slip at the bank given holds the payer's charge of the period's debit. */
	@Test
	public void geraBoletoDeMatriculaAvulsa() throws Exception {
		Long lancDeb = debitoDoPeriodo();
		this.<FinanceiroON>bean("financeiroON").gerarBoletoMatriculaAvulsa("2010001", (short) 2010, (byte) 1, "341", "0057", "123457", "109",
				"1", null, null, null, null, null, null, MARCO);
		Map<String, Object> p = new HashMap<String, Object>();
		p.put("lancDeb", lancDeb);
		// The item is joined to its slip through BOLETO. A single row is expected, because the
		// debit made one item.
		DataMap boleto = this.<Repositorio>bean("repositorio").buscaResultadoUnicoSql("SELECT B.RESP, B.CARTEIRA, I.VALOR FROM LY_ITEM_LANC I "
				+ "JOIN LY_BOLETO B ON B.BOLETO = I.BOLETO WHERE I.LANC_DEB = :lancDeb", p);
		assertEquals("R1", boleto.getString("resp"));
		assertEquals("109", boleto.getString("carteira"));
		// compareTo ignores scale, so 300.00 matches the column's value whatever number of
		// decimals it comes back with.
		assertEquals(0, new BigDecimal("300.00").compareTo(boleto.getBigDecimal("valor")));
	}
}
