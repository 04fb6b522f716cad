package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

import techne.data.Repositorio;
import techne.lyceum.DadosTeste;
import techne.lyceum.nucleo.modelo.Faculdade;
import techne.lyceum.nucleo.rn.ServicoAlunoDAO;
import techne.lyceum.nucleo.rn.ServicoServicoOnlineDAO;
import techne.lyceum.nucleo.tabela.Ly_docente;
import techne.lyceum.nucleo.tabela.Ly_docente_unidade;
import techne.lyceum.nucleo.tabela.Ly_servico_online;

/** LY_FACULDADE of the database: the teaching and the physical units together. */
public class VisoesUnidadesTest extends ContextoAcademico {

	/** A teacher linked to teaching unit FAC is listed with the unit's name. */
	@Test
	public void listaDocenteUnidade() throws Exception {
		disciplina("D1", "S");
		Ly_docente d = DadosTeste.docente();
		Repositorio repositorio = bean("repositorio");
		repositorio.inserir(d);
		repositorio.flush();
		DocenteON on = bean("docenteON");
		Ly_docente_unidade du = new Ly_docente_unidade();
		du.setFaculdade("FAC");
		du.setDepto("DEP");
		du.setNum_func(7L);
		du.setAtivo("S");
		on.incluirDocenteUnidade(du);

		List<Ly_docente_unidade> unidades = on.listarDocenteUnidade("7", null);
		assertEquals(1, unidades.size());
		assertEquals("Faculdade FAC", unidades.get(0).get("nomecomplunidade"));
	}

	/** The document a student requests is filled with the student's name and physical unit. */
	@Test
	public void geraDocumentoDoServicoParaAluno() throws Exception {
		this.<ServicoAlunoDAO>bean("servicoAlunoDAO").incluir(aluno(ALUNO));
		DadosTeste.incluirServico("DECL", "Declaração de matrícula");
		Ly_servico_online so = new Ly_servico_online();
		so.setServico("DECL");
		so.put("tipo_arquivo", ".html");
		so.setConteudo("<p>%%NOME_ALUNO%% - %%UNID_FISICA_NOME%%</p>".getBytes("UTF-8"));
		this.<ServicoServicoOnlineDAO>bean("servicoServicoOnlineDAO").incluir(so);

		String html = this.<SecretariaVirtualON>bean("secretariaVirtualON").obterHtmlDoServico("DECL", ALUNO);
		assertEquals("<p>&nbsp;Ana Souza - &nbsp;Campus Centro</p>", html);
	}

	/** A teaching unit with no fax, e-mail or bank data loads as a Faculdade. */
	@Test
	public void unidadeSemFaxCarregaComoFaculdade() throws Exception {
		unidadeEnsino("FAC");
		Repositorio repositorio = bean("repositorio");
		repositorio.flush();
		List<Faculdade> unidades = repositorio.buscarJPQL("FROM Faculdade f WHERE f.id.faculdade = :f", Collections.singletonMap("f", "FAC"));
		assertEquals("Faculdade FAC", unidades.get(0).getId().getNomeComp());
	}
}
