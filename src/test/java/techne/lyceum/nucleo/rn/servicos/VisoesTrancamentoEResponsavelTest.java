/*
 * Two student checks, each built on the financial fixtures. A leave is stored through its DAO and
 * looked up by period. A payment plan ties the student to payer "R1" for the payer's listing.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.nucleo.rn.ServicoPlanoPgtoPeriodoDAO;
import techne.lyceum.nucleo.rn.ServicoTrancamentoPeriodoDAO;
import techne.lyceum.nucleo.tabela.Ly_plano_pgto_periodo;
import techne.lyceum.nucleo.tabela.Ly_trancamento;

/** Student jobs over the views VW_TRANC_ALUNO and VW_ALUNO_RESP_FINAN. */
public class VisoesTrancamentoEResponsavelTest extends ContextoFinanceiro {

	/** A leave of the student in 2010/1, stored through its DAO (its checks pass), is found for that period
	 *  (VW_TRANC_ALUNO), not for another. */
	@Test
	public void verificaAlunoTrancado() throws Exception {
		periodo();
		// The student must exist before the leave refers to it.
		aluno("2010001", pessoa("Bruno Lima", null, null));
		// the curriculum allows a leave in the student's first period
		this.<Repositorio>bean("repositorio").executaSQL("UPDATE LY_CURRICULO SET TRANCA_PRIMEIRO_PERIODO = 'S' WHERE CURSO = 'DIR'");
		Ly_trancamento tranc = new Ly_trancamento();
		tranc.setAluno("2010001");
		tranc.setAno_tranc((short) 2010);
		tranc.setSem_tranc((byte) 1);
		tranc.setDt_tranc(VENCIMENTO);
		// Going through the DAO runs its validation. That validation passes only because of the
		// curriculum update above.
		this.<ServicoTrancamentoPeriodoDAO>bean("servicoTrancamentoPeriodoDAO").incluir(tranc);
		MatriculaON on = bean("matriculaON");
		// The same student is true for period 1 and false for period 2, so the lookup is bounded
		// by period.
		assertTrue(on.verificarAlunoTrancadoNoAnoSemestre("2010001", (short) 2010, (byte) 1));
		assertFalse(on.verificarAlunoTrancadoNoAnoSemestre("2010001", (short) 2010, (byte) 2));
	}

	/** The students of a payer, through the payment plans of their periods (VW_ALUNO_RESP_FINAN), are listed by payer. */
	@Test
	public void listaAlunosDoResponsavel() throws Exception {
		// alunoPagante(null) stores the paying student.
		alunoPagante(null);
		// The plan for the period is what links the student to payer "R1".
		Ly_plano_pgto_periodo plano = planoDePagamento(2010, 1);
		this.<ServicoPlanoPgtoPeriodoDAO>bean("servicoPlanoPgtoPeriodoDAO").incluir(plano);
		// Filtered by payer "R1" only; the rest are null.
		List<DataMap> alunos = this.<FinanceiroON>bean("financeiroON").listarAlunosViewFinanceira("R1", null, null, null, null, null, null);
		assertEquals(1, alunos.size());
		assertEquals("Bruno Lima", alunos.get(0).getString("NOME_COMPL"));
	}
}
