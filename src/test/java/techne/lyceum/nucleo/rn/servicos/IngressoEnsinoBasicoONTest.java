/*
 * Checks whom IngressoEnsinoBasicoON offers as the payer at admission. The test stores a student
 * and two adult relatives through the role and relationship DAOs, and one of the relatives has no
 * CPF. It then expects the relative with a CPF first and the student last, each described in a
 * fixed text format.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import java.util.Date;
import java.util.List;

import org.junit.Test;

import techne.data.DataMap;
import techne.lyceum.nucleo.rn.ServicoPapelPessoaDAO;
import techne.lyceum.nucleo.rn.ServicoRelacionamentoDAO;
import techne.lyceum.nucleo.tabela.Ly_papel_pessoa;
import techne.lyceum.nucleo.tabela.Ly_pessoa;
import techne.lyceum.nucleo.tabela.Ly_relacionamento_pessoa;

/** Who may be the payer at admission: adult relatives with a CPF, then the student when adult. */
public class IngressoEnsinoBasicoONTest extends ContextoFinanceiro {

	private static final Date ADULTO = new Date(315532800000L); // 1980-01-01

	/**
	 * Writes the role row for the code first, then the relationship from the student's person to
	 * the relative's person under the same code, so the role already exists when the relationship
	 * names it.
	 */
	private void relaciona(Ly_pessoa aluno, Ly_pessoa parente, String papel) throws Exception {
		Ly_papel_pessoa p = new Ly_papel_pessoa();
		p.setPapel(papel);
		this.<ServicoPapelPessoaDAO>bean("servicoPapelPessoaDAO").incluir(p);
		Ly_relacionamento_pessoa r = new Ly_relacionamento_pessoa();
		r.setPessoa(aluno.getPessoa());
		r.setPessoa_papel(parente.getPessoa());
		r.setPapel(papel);
		this.<ServicoRelacionamentoDAO>bean("servicoRelacionamentoDAO").incluir(r);
	}

	@Test
	public void listaCandidatosAResponsavelFinanceiro() throws Exception {
		Ly_pessoa aluno = pessoa("Bruno Lima", "11144477735", ADULTO);
		relaciona(aluno, pessoa("Carlos Lima", "52998224725", ADULTO), "PAI");
		relaciona(aluno, pessoa("Davi Lima", null, ADULTO), "IRMAO");
		IngressoEnsinoBasicoON on = bean("ingressoEnsinoBasicoON");
		List<DataMap> candidatos = on.listarCandidatosResponsavelFinanceiro(aluno.getPessoa());
		// There are two candidates, not three: the sibling with no CPF is left out, while the
		// student is also listed as a candidate.
		assertEquals(2, candidatos.size());
		assertEquals("Carlos Lima (Pai)", candidatos.get(0).getString("descricao"));
		// The student's description has no space before the parenthesis, unlike the relative's,
		// and the assertions fix both formats exactly.
		assertEquals("Bruno Lima(Aluno)", candidatos.get(1).getString("descricao"));
		assertEquals(aluno.getPessoa().toString(), candidatos.get(1).getString("pessoa"));
	}
}
