/*
 * Covers two flows: altering a stored student from an old and a new copy, and admitting a
 * basic-education student whose curriculum has one subject in the first series, which then appears
 * in the student's pre-enrolment for year 2030, term 1.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import techne.data.Repositorio;
import techne.lyceum.nucleo.rn.ServicoGradeDAO;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_grade;

/** A student altered through AlunoON, and a basic-education student admitted through IngressoEnsinoBasicoON. */
public class AlunoAlteracaoEIngressoTest extends ContextoAcademico {

	/** The alteration passes the customer's check of academic data (S_PERMITE_ALTER_DADOSACA). */
	@Test
	public void alteraAluno() throws Exception {
		AlunoON on = bean("alunoON");
		Ly_aluno velho = on.incluirAluno(aluno(ALUNO));
		// novo starts as a field-by-field copy of velho, so the full name is the only difference
		// between the two states given to alterarAluno.
		Ly_aluno novo = new Ly_aluno();
		novo.putAll(velho);
		novo.setNome_compl("Ana Souza Lima");
		on.alterarAluno(velho, novo);
		assertEquals("Ana Souza Lima", on.obterAluno(ALUNO).getNome_compl());
	}

	/** A new basic-education student: the record is created and pre-enrolled in the subjects of its series. */
	@Test
	public void ingressaAlunoDoEnsinoBasico() throws Exception {
		// The student is built with a null code, so the test reads it back by the code that
		// ingressaAluno returns.
		Ly_aluno a = aluno(null);
		Ly_grade g = grade("ADM1", null); // subject ADM1 in the first series of curriculum C1
		this.<ServicoGradeDAO>bean("servicoGradeDAO").incluir(g);
		String codigo = this.<IngressoEnsinoBasicoON>bean("ingressoEnsinoBasicoON").ingressaAluno(a, false, true);
		assertEquals("Ana Souza", this.<AlunoON>bean("alunoON").obterAluno(codigo).getNome_compl());
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("aluno", codigo);
		assertEquals("ADM1", this.<Repositorio>bean("repositorio").buscaPrimeiroCampoSql(
				"SELECT DISCIPLINA FROM LY_PRE_MATRICULA WHERE ALUNO = :aluno AND ANO = 2030 AND SEMESTRE = 1", pars));
	}
}
