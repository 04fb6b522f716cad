/*
 * Tests SecretariaVirtualON.obterHtmlDoServico. A service template with %%TAG%% placeholders is
 * stored in LY_SERVICO_ONLINE by SQL, and the HTML returned for student ALUNO is compared. As the
 * expected strings show, each tag is replaced by its value preceded by &nbsp;.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.DadosTeste;
import techne.lyceum.configuracoes.ConfigMatricula;

/** SecretariaVirtualON.obterHtmlDoServico: the requested document's HTML, its tags filled in with the student's data. */
public class DocumentoSolicitadoTest extends ContextoAcademico {

	@Test
	public void geraHtmlDoDocumento() throws Exception {
		Repositorio repositorio = bean("repositorio");
		this.<AlunoON>bean("alunoON").incluirAluno(aluno(ALUNO));
		DadosTeste.incluirServico("DECL", "Declaração de matrícula");
		DataMap modelo = new DataMap(); // the document's template (no DAO writes LY_SERVICO_ONLINE)
		modelo.put("servico", "DECL");
		// The template is stored as windows-1252 bytes, and accented text must come back intact in
		// the returned HTML.
		modelo.put("conteudo", "<p>Declaramos que %%NOME_ALUNO%% é aluno(a) do curso %%NOME_CURSO%%.</p>".getBytes("windows-1252"));
		repositorio.executaSQL("INSERT INTO LY_SERVICO_ONLINE (SERVICO, CONTEUDO) VALUES (:servico, :conteudo)", modelo);

		// %%NOME_ALUNO%% becomes &nbsp;Ana Souza and %%NOME_CURSO%% becomes &nbsp;Administração.
		assertEquals("<p>Declaramos que &nbsp;Ana Souza é aluno(a) do curso &nbsp;Administração.</p>",
				this.<SecretariaVirtualON>bean("secretariaVirtualON").obterHtmlDoServico("DECL", ALUNO));
	}

	/** With an online enrolment configuration, its year and term fill the document's enrolment tags. */
	@Test
	public void preencheAnoEPeriodoDaMatricula() throws Exception {
		Repositorio repositorio = bean("repositorio");
		this.<AlunoON>bean("alunoON").incluirAluno(aluno(ALUNO));
		DadosTeste.incluirServico("DECL", "Declaração de matrícula");
		ConfigMatricula config = new ConfigMatricula();
		config.setAno("2030");
		config.setPeriodo("1");
		// The saved configuration's year 2030 and term 1 fill OPC_ANO and OPC_PERIODO, giving
		// &nbsp;2030/&nbsp;1.
		this.<ConfiguracaoON>bean("configuracaoON").salvarConfiguracao(config, null, null, null);
		DataMap modelo = new DataMap();
		modelo.put("servico", "DECL");
		modelo.put("conteudo", "<p>Matrícula para %%OPC_ANO%%/%%OPC_PERIODO%%.</p>".getBytes("windows-1252"));
		repositorio.executaSQL("INSERT INTO LY_SERVICO_ONLINE (SERVICO, CONTEUDO) VALUES (:servico, :conteudo)", modelo);

		assertEquals("<p>Matrícula para &nbsp;2030/&nbsp;1.</p>",
				this.<SecretariaVirtualON>bean("secretariaVirtualON").obterHtmlDoServico("DECL", ALUNO));
	}
}
