/*
 * Checks that the student portal's jobs return an empty default when no customer entry point
 * answers. Each test stores the inherited ALUNO through the alunoON bean where the job needs a
 * student, then calls AlunoON, FinanceiroON or SecretariaVirtualON and expects an empty string, an
 * empty list or no exception.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;

import techne.lyceum.DadosTeste;

/** The student portal's jobs that ask the customer's entry points: the academic and financial notes on the portal's
 *  page (A_SITUACAO_ACADEMICA, A_MENSAGEM_FINANCEIRA) and the check of a service request before it goes to the cart
 *  (S_VALIDA_AOL_SOLICITACAO_SERVICO) and the custom link of a service's screen
 *  (SP_DEVOLVE_LINK_CUSTOM), each empty by default. */
public class PortalAlunoEntryPointsTest extends ContextoAcademico {

	@Test
	public void situacaoAcademicaSemAviso() throws Exception {
		this.<AlunoON>bean("alunoON").incluirAluno(aluno(ALUNO));
		// An empty string means no academic note is shown for a freshly stored student.
		assertEquals("", this.<AlunoON>bean("alunoON").verificaSituacaoAcademica(ALUNO));
	}

	@Test
	public void situacaoFinanceiraSemCobrancaNoSpc() throws Exception {
		this.<AlunoON>bean("alunoON").incluirAluno(aluno(ALUNO));
		// The year "2030" and term "1" go in as strings, and every other argument stays null.
		assertEquals("", this.<FinanceiroON>bean("financeiroON").verificaSituacaoFinanceira(ALUNO, null, "2030", "1", null, null));
	}

	@Test
	public void solicitacaoDeServicoAceitaPeloPortal() throws Exception {
		this.<AlunoON>bean("alunoON").incluirAluno(aluno(ALUNO));
		DadosTeste.incluirServico("DECL", "Declaração de matrícula");
		SecretariaVirtualON on = bean("secretariaVirtualON");
		// There is no assertion: the test passes as long as validating a request for the service
		// stored just above throws nothing.
		on.ChamaSP_S_valida_aol_solicitacao_servico(ALUNO, "DECL", ALUNO, false, "1", "para estágio", Collections.singletonList("estágio"));
	}

	@Test
	public void servicoSemLinkCustomizado() throws Exception {
		SecretariaVirtualON on = bean("secretariaVirtualON");
		// No student is stored here, yet the result must still be an empty, non-null list.
		assertTrue(on.ChamaSP_Devolve_Link_Custom("AOnline", "Servicos", "Solicitacao", "DECL", ALUNO, null).isEmpty());
	}
}
