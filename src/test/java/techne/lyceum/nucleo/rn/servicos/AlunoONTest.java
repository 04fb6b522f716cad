package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import org.junit.Test;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.nucleo.rn.ServicoAluno;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_empresa;
import techne.lyceum.nucleo.tabela.Ly_estagio;
import techne.lyceum.nucleo.tabela.Ly_estagio_empresa;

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

	/** A student's reset code whose expiry has passed sets no new password. */
	@Test
	public void recusaCodigoDeResetExpirado() throws Exception {
		AlunoON alunoON = bean("alunoON");
		alunoON.incluirAluno(aluno("2030001"));
		final String codigo = codigoDeResetExpirado(alunoON.obterAluno("2030001").getPessoa());
		final ServicoAluno servico = bean("servicoAluno");
		mensagemDaRecusa(new Runnable() {
			public void run() {
				servico.cadastrarNovaSenhaAluno(codigo, "nova", "nova");
			}
		});
	}

	/** ServicoAluno.validarLoginAluno with an access extension and no enrolled flag: student 2030001, enrolled in nothing,
	 *  is found (the extension applies to students not enrolled) and, with a wrong password, is not valid. */
	@Test
	public void validaLoginComPrazoDeExtensaoSemFlagDeMatriculado() throws Exception {
		this.<AlunoON>bean("alunoON").incluirAluno(aluno(ALUNO));
		DataMap login = this.<ServicoAluno>bean("servicoAluno").validarLoginAluno(ALUNO, null, "errada", null, null, null, null, null, null,
				null, null, null, 30L);
		assertEquals(Boolean.FALSE, login == null ? null : login.get("valido"));
	}

	/** AlunoON.incluirEstagioEmpresa: the internship of student 2030001 in EST1 is placed in a company with a
	 *  well-formed e-mail, which is stored. */
	@Test
	public void incluiEstagioNaEmpresaComEmailValido() throws Exception {
		alunoETurma();
		matriculaNaTurma();
		Repositorio repositorio = bean("repositorio");
		Ly_empresa empresa = new Ly_empresa();
		empresa.setEmpresa("E1");
		empresa.setRazao_social("Empresa Um");
		repositorio.inserir(empresa);
		Ly_estagio estagio = new Ly_estagio();
		estagio.setAluno(ALUNO);
		estagio.setDisciplina("EST1");
		estagio.setTurma("T1");
		estagio.setAno((short) 2030);
		estagio.setSemestre((byte) 1);
		estagio.setEstagio_trab("ES1");
		estagio.setDtini(new Date());
		repositorio.inserir(estagio);
		repositorio.flush();
		Ly_estagio_empresa novo = new Ly_estagio_empresa();
		novo.setAluno(ALUNO);
		novo.setDisciplina("EST1");
		novo.setTurma("T1");
		novo.setAno((short) 2030);
		novo.setSemestre((byte) 1);
		novo.setEstagio_trab("ES1");
		novo.setEmpresa("E1");
		novo.setEmail("ana@escola.com.br");
		this.<AlunoON>bean("alunoON").incluirEstagioEmpresa(novo);
		assertEquals("ana@escola.com.br", repositorio.buscaPrimeiroCampoSql("SELECT EMAIL FROM LY_ESTAGIO_EMPRESA"));
	}
}
