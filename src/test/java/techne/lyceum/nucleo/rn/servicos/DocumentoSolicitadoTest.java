package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.DadosTeste;

/** SecretariaVirtualON.obterHtmlDoServico: the requested document's HTML, its tags filled in with the student's data. */
public class DocumentoSolicitadoTest extends ContextoAcademico {

	@Test
	public void geraHtmlDoDocumento() throws Exception {
		Repositorio repositorio = bean("repositorio");
		this.<AlunoON>bean("alunoON").incluirAluno(aluno(ALUNO));
		DadosTeste.incluirServico("DECL", "Declaração de matrícula");
		DataMap modelo = new DataMap(); // the document's template (no DAO writes LY_SERVICO_ONLINE)
		modelo.put("servico", "DECL");
		modelo.put("conteudo", "<p>Declaramos que %%NOME_ALUNO%% é aluno(a) do curso %%NOME_CURSO%%.</p>".getBytes("windows-1252"));
		repositorio.executaSQL("INSERT INTO LY_SERVICO_ONLINE (SERVICO, CONTEUDO) VALUES (:servico, :conteudo)", modelo);

		assertEquals("<p>Declaramos que &nbsp;Ana Souza é aluno(a) do curso &nbsp;Administração.</p>",
				this.<SecretariaVirtualON>bean("secretariaVirtualON").obterHtmlDoServico("DECL", ALUNO));
	}
}
