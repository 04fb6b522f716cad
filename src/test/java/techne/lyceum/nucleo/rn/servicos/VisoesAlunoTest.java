/*
 * Checks student listings read from the database's views by course, shift and curriculum, by
 * non-enrolment and by code. It also checks that a student with no references passes the DAO's
 * checks and is removed. Each test stores one student through the services and reads it back.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.List;

import org.junit.Test;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.nucleo.rn.ServicoAlunoDAO;
import techne.lyceum.nucleo.tabela.Ly_aluno;

/** Student listings over the database's VW_ALUNO, and the removal of a student with its reference checks. */
public class VisoesAlunoTest extends ContextoAcademico {

	/** The student of course ADM is listed by course, shift and curriculum with its physical unit's name. */
	@Test
	public void listaAlunosPorCursoTurnoCurriculo() throws Exception {
		AlunoON on = bean("alunoON");
		on.incluirAluno(aluno(ALUNO));
		List<DataMap> alunos = on.listarAlunosPorCursoTurnoCurriculo(null, null, "ADM", "MAN", "C1");
		assertEquals(1, alunos.size());
		assertEquals(ALUNO, alunos.get(0).getString("codAluno"));
		assertEquals("Campus Centro", alunos.get(0).getString("nomeUnidadeFisica"));
		// A different curriculum code returns nothing, so the curriculum filter really narrows the
		// listing.
		assertEquals(0, on.listarAlunosPorCursoTurnoCurriculo(null, null, "ADM", "MAN", "C2").size());
	}

	/** The student is listed by code among those not enrolled. */
	@Test
	public void listaAlunosNaoMatriculados() throws Exception {
		AlunoON on = bean("alunoON");
		on.incluirAluno(aluno(ALUNO));
		List<DataMap> alunos = on.listarAlunosNaoMatriculados(ALUNO, null);
		assertEquals(1, alunos.size());
		// The expected name is the one the aluno helper sets.
		assertEquals("Ana Souza", alunos.get(0).getString("NOME_COMPL"));
	}

	/** The student's access data are found by code, with the person they belong to. */
	@Test
	public void listaDadosAluno() throws Exception {
		AlunoON on = bean("alunoON");
		Ly_aluno aluno = aluno(ALUNO);
		on.incluirAluno(aluno);
		DataMap dados = on.listarDadosAluno(ALUNO, null);
		assertEquals(ALUNO, dados.getString("ALUNO"));
		// Both sides are compared as long values, because the view may return the person column as
		// any numeric type.
		assertEquals(aluno.getPessoa().longValue(), ((Number) dados.get("PESSOA")).longValue());
	}

	/** A student that no table refers to passes the DAO's reference checks (LY_CONFIG_CONTRATO among them) and is removed. */
	@Test
	public void removeAluno() throws Exception {
		ServicoAlunoDAO dao = bean("servicoAlunoDAO");
		// The entity returned by incluir goes straight to remover; afterwards no row with the
		// student code may exist.
		dao.remover(dao.incluir(aluno(ALUNO)));
		assertFalse(this.<Repositorio>bean("repositorio").existeId(ALUNO, Ly_aluno.class));
	}
}
