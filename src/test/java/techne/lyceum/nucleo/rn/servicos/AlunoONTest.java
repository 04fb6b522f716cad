package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import techne.data.DataMap;
import techne.lyceum.nucleo.tabela.Ly_aluno;

/** A student (with its person) created and read back through AlunoON. */
public class AlunoONTest extends ContextoAcademico {

	@Test
	public void incluiELeAluno() throws Exception {
		AlunoON alunoON = bean("alunoON");
		alunoON.incluirAluno(aluno("2030001"));
		assertEquals("Ana Souza", alunoON.obterAluno("2030001").getNome_compl());
		DataMap dados = alunoON.obterDadosAluno("2030001");
		assertEquals("Administração", dados.getString("curso"));
		assertEquals("Primeiro período", dados.getString("descrSerie"));
	}

	@Test
	public void recusaAlunoSemSituacao() throws Exception {
		final AlunoON alunoON = bean("alunoON");
		final Ly_aluno aluno = aluno("2030002");
		aluno.setSit_aluno(null);
		assertEquals("Campo obrigatório não informado: Situação Atual do Aluno.", mensagemDaRecusa(new Runnable() {
			public void run() {
				alunoON.incluirAluno(aluno);
			}
		}));
	}
}
