package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Collections;
import java.util.Date;

import org.junit.Test;
import org.springframework.transaction.TransactionStatus;

import techne.data.Repositorio;
import techne.lyceum.DadosTeste;
import techne.lyceum.nucleo.constantes.TipoProcessoIntegracao;
import techne.lyceum.nucleo.rn.threads.ThreadCadastroTarefas;
import techne.lyceum.nucleo.rn.threads.ThreadEnvioAvisos;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_concurso;
import techne.lyceum.nucleo.tabela.Ly_processo_integracao;
import techne.lyceum.nucleo.tabela.Ly_tarefa;
import techne.lyceum.nucleo.td.AlunosDestinatariosTD;

/** Slips that gave wrong results: the curriculum's ANO_INI, inactive selection processes, failed processes. */
public class DeslizesTest extends ContextoAcademico {

	@Test
	public void curriculoLidoComSeuAnoInicial() throws Exception {
		aluno(ALUNO);
		CurriculoON on = bean("curriculoON");
		assertEquals("2030", on.listarCurriculosPorCursoETurno("ADM", "MAN").get(0).getString("ano_ini"));
		assertEquals("2030", on.listarCurriculosPorCursoETurnoNObrigatorio("ADM", "MAN").get(0).getString("ano_ini"));
	}

	@Test
	public void concursoInativoListadoQuandoNaoSePedeAtivos() throws Exception {
		DadosTeste.incluirConcurso("VEST2024", "EXATAS");
		Repositorio repositorio = bean("repositorio");
		repositorio.executaSQL("UPDATE LY_CONCURSO SET STATUS = 'Inativo' WHERE CONCURSO = 'VEST2024'");
		ProcessoSeletivoON on = bean("processoSeletivoON");
		assertEquals(0, on.listarConcursos("VEST2024", null, null, null, true).size());
		Ly_concurso inativo = on.listarConcursos("VEST2024", null, null, null, false).get(0);
		assertEquals("Inativo", inativo.getStatus());
	}

	/** The process row as the job leaves it, and the job's transaction still able to commit it. */
	private Ly_processo_integracao processoGravado(Long processo) throws Exception {
		TransactionStatus transacao = container().beginTransaction();
		assertFalse(transacao.isRollbackOnly());
		Repositorio repositorio = bean("repositorio");
		repositorio.flush();
		return repositorio.buscarPorId(processo, Ly_processo_integracao.class);
	}

	@Test
	public void avisoComTerminoAntesDoInicioRegistradoComoFalha() throws Exception {
		Ly_aluno aluno = this.<AlunoON>bean("alunoON").incluirAluno(aluno(ALUNO));
		AlunosDestinatariosTD destinatario = new AlunosDestinatariosTD();
		destinatario.setAluno(aluno.getAluno());
		destinatario.setPessoa(aluno.getPessoa().toString());
		Long processo = this.<ProcessoON>bean("processoON").cadastrarProcessoIntegracao(TipoProcessoIntegracao.ENVIO_AVISOS,
				null, null, null, null, null, null, null, null, null, null);
		Date hoje = new Date(), ontem = new Date(hoje.getTime() - 86400000L);

		new ThreadEnvioAvisos(this.<PessoaON>bean("pessoaON"), Collections.singletonList(destinatario), hoje, ontem,
				"Prova adiada", null, "secretaria", processo, "1").run();

		Ly_processo_integracao gravado = processoGravado(processo);
		assertEquals("N", gravado.getSucesso());
		assertEquals("ServicoAvisoDAO.data.inicial.maior.que.data.final", gravado.getMsg_erro());
	}

	@Test
	public void tarefaSemAlunoRegistradaComoFalha() throws Exception {
		Long processo = this.<ProcessoON>bean("processoON").cadastrarProcessoIntegracao(TipoProcessoIntegracao.CADASTRO_TAREFAS,
				null, null, null, null, null, null, null, null, null, null);
		Ly_tarefa tarefa = new Ly_tarefa();
		tarefa.setTitulo("Lista 1");

		new ThreadCadastroTarefas(this.<PessoaON>bean("pessoaON"), Collections.singletonList(tarefa), "secretaria", processo).run();

		Ly_processo_integracao gravado = processoGravado(processo);
		assertEquals("N", gravado.getSucesso());
		assertEquals("Campo aluno não informado.", gravado.getMsg_erro());
	}
}
