/*
 * One test stores student ALUNO and runs two customer queries through ServicoSecretariaVirtual: a
 * valid one that returns the student's course, and one with no table after FROM.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import techne.lyceum.nucleo.rn.ServicoSecretariaVirtual;

/** servicoSecretariaVirtual.listaComandoSQLParametroServicoDto: the options of a service request's parameter, listed by
 *  the customer's query for the student; ISVALIDSQL checks the query first, and one the database can't parse lists
 *  nothing. */
public class ParametroSqlServicoTest extends ContextoAcademico {

	@Test
	public void listaOpcoesPelaConsultaDoCliente() throws Exception {
		this.<AlunoON>bean("alunoON").incluirAluno(aluno(ALUNO));
		ServicoSecretariaVirtual servico = bean("servicoSecretariaVirtual");
		// The %%ALUNO%% tag is filled with the student given, so the query returns that student's
		// row, with course "ADM".
		assertEquals("ADM", servico.listaComandoSQLParametroServicoDto(ALUNO,
				"SELECT CURSO FROM LY_ALUNO WHERE ALUNO = '%%ALUNO%%'").get(0).getString("curso"));
		assertTrue(servico.listaComandoSQLParametroServicoDto(ALUNO, "SELECT CURSO FROM WHERE ALUNO = '%%ALUNO%%'").isEmpty());
	}
}
