/*
 * Checks that the background notice send reaches every recipient in its list and marks its
 * integration process successful. Two students are stored and turned into recipient records. The
 * thread is run synchronously with the notice text, today's date as both bounds, and the process
 * id. Each student's notices for today are then read back.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import techne.data.Repositorio;
import techne.lyceum.DadosTeste;
import techne.lyceum.nucleo.constantes.TipoProcessoIntegracao;
import techne.lyceum.nucleo.rn.threads.ThreadEnvioAvisos;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_processo_integracao;
import techne.lyceum.nucleo.td.AlunosDestinatariosTD;

/** ThreadEnvioAvisos: the background send of a notice (PessoaON.executarProcessoEnvioAvisos) reaches two students. */
public class ThreadEnvioAvisosTest extends ContextoAcademico {

	/**
	 * A recipient needs only the student code and the person id as text; the rest of the record is
	 * left unset.
	 */
	private AlunosDestinatariosTD destinatario(Ly_aluno aluno) {
		AlunosDestinatariosTD d = new AlunosDestinatariosTD();
		d.setAluno(aluno.getAluno());
		d.setPessoa(aluno.getPessoa().toString());
		return d;
	}

	@Test
	public void avisoEnviadoAosDoisAlunos() throws Exception {
		AlunoON alunoON = bean("alunoON");
		Ly_aluno ana = alunoON.incluirAluno(aluno("2030001"));
		Ly_aluno bruno = new Ly_aluno();
		// The second student copies all of the first's data and then replaces code, person and
		// name, so the two differ only in identity.
		bruno.copyFrom(ana);
		bruno.setAluno("2030002");
		bruno.setPessoa(DadosTeste.incluirPessoa("Bruno Lima").getPessoa());
		bruno.setNome_compl("Bruno Lima");
		alunoON.incluirAluno(bruno);
		List<AlunosDestinatariosTD> destinatarios = new ArrayList<AlunosDestinatariosTD>();
		destinatarios.add(destinatario(ana));
		destinatarios.add(destinatario(bruno));
		Long processo = this.<ProcessoON>bean("processoON").cadastrarProcessoIntegracao(TipoProcessoIntegracao.ENVIO_AVISOS,
				null, null, null, null, null, null, null, null, null, null);
		PessoaON pessoaON = bean("pessoaON");
		Date hoje = new Date();

		// run() executes on the test's thread, so the notices and the process result exist once it
		// returns.
		new ThreadEnvioAvisos(pessoaON, destinatarios, hoje, hoje, "Prova adiada", null, "secretaria", processo, "2").run();

		Repositorio repositorio = bean("repositorio");
		// Pending writes are flushed so the process row read next reflects what the thread
		// recorded.
		repositorio.flush();
		assertEquals("S", repositorio.buscarPorId(processo, Ly_processo_integracao.class).getSucesso());
		// For both student codes, the first notice in today's range must carry the text that was
		// sent.
		for (String aluno : new String[] { "2030001", "2030002" })
			assertEquals("Prova adiada", pessoaON.listarAvisosAluno(aluno, hoje, hoje).get(0).getString("descricao"));
	}
}
