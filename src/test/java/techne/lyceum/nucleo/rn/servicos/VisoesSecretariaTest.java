/*
 * Builds three web-requestable services, one unrestricted and two restricted to a single course
 * each. It then checks which of them the secretariat's listing offers to the stored student. The
 * private servico() helper creates each service, activates it, and adds the course restriction
 * when a course is given.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.DadosTeste;
import techne.lyceum.nucleo.rn.ServicoCursoDAO;
import techne.lyceum.nucleo.rn.ServicoServicoRestritoDAO;
import techne.lyceum.nucleo.rn.ServicoTabelaServicosDAO;
import techne.lyceum.nucleo.tabela.Ly_curso;
import techne.lyceum.nucleo.tabela.Ly_servico_restrito;
import techne.lyceum.nucleo.tabela.Ly_tabela_servicos;

/** The online secretariat's services over the database's VW_SERVICO_RESTRITO_CURSO. */
public class VisoesSecretariaTest extends ContextoAcademico {

	/** A service open to every course and one restricted to the student's course are offered; one restricted to another course is not. */
	@Test
	public void listaServicosSolicitaveisPelaWeb() throws Exception {
		// The student is stored through AlunoON. The test expects that student's course to be ADM,
		// so HIST is offered.
		this.<AlunoON>bean("alunoON").incluirAluno(aluno(ALUNO));
		servico("DECL", "Declaração de matrícula", null);
		servico("HIST", "Histórico escolar", "ADM");
		Ly_curso outro = new Ly_curso();
		// Copying ADM's columns gives ECO every required field. Only the code and name change.
		outro.putAll(this.<Repositorio>bean("repositorio").buscarPorId("ADM", Ly_curso.class));
		outro.setCurso("ECO");
		outro.setNome("Economia");
		this.<ServicoCursoDAO>bean("servicoCursoDAO").incluir(outro);
		servico("CERT", "Certificado", "ECO");

		List<DataMap> servicos = this.<SecretariaVirtualON>bean("secretariaVirtualON").listarServicosSolicitaveisAlunoPelaWeb(ALUNO, null);
		// CERT, limited to ECO, is excluded. The two offered services come back ordered DECL,
		// HIST.
		assertEquals(2, servicos.size());
		assertEquals("DECL", servicos.get(0).getString("servico"));
		assertEquals("HIST", servicos.get(1).getString("servico"));
	}

	/** An active service students may request on the web, restricted to the course when one is given. */
	private void servico(String codigo, String descricao, String curso) throws Exception {
		DadosTeste.incluirServico(codigo, descricao);
		// The stored row is read back to serve as the old version for alterar(velho, novo).
		Ly_tabela_servicos velho = this.<Repositorio>bean("repositorio").buscarPorId(codigo, Ly_tabela_servicos.class);
		Ly_tabela_servicos novo = new Ly_tabela_servicos();
		novo.putAll(velho);
		// Both flags are set to "S": requestable by students, and active.
		novo.setAluno("S");
		novo.setAtivo("S");
		this.<ServicoTabelaServicosDAO>bean("ServicoTabelaServicosDAO").alterar(velho, novo);
		// A null course adds no restriction row, which leaves the service open to every course.
		if (curso != null) {
			Ly_servico_restrito r = new Ly_servico_restrito();
			r.setServico(codigo);
			r.setCurso(curso);
			this.<ServicoServicoRestritoDAO>bean("servicoServicoRestritoDAO").incluir(r);
		}
	}
}
