/*
 * Checks CoordenacaoON.listarAlunosDoCoordenador. One test stores a student, a docente and a
 * course coordination, then lists that coordinator's students filtered by "Ana". The other test
 * expects a refusal when the coordinator code is null. mensagemDaRecusa runs the call and returns
 * the refusal text.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.DadosTeste;
import techne.lyceum.nucleo.rn.ServicoAlunoDAO;
import techne.lyceum.nucleo.tabela.Ly_coordenacao;

/** The students of a coordinator (docente), listed through the coordination facade only for a given coordinator. */
public class CoordenacaoONTest extends ContextoAcademico {

	/** A coordinator of course ADM with no class coordination lists the course's student, ordered by name. */
	@Test
	public void listaAlunosDoCursoCoordenado() throws Exception {
		this.<ServicoAlunoDAO>bean("servicoAlunoDAO").incluir(aluno(ALUNO));
		Repositorio repositorio = bean("repositorio");
		repositorio.inserir(DadosTeste.docente());
		Ly_coordenacao coordenacao = new Ly_coordenacao();
		// Number 7 is the one passed to the listing; this is the only coordination, for course
		// ADM, so the one student listed must come from it.
		coordenacao.setNum_func(7L);
		coordenacao.setCurso("ADM");
		coordenacao.setChave(1L);
		repositorio.inserir(coordenacao);
		// Flushed so that the listing's query sees the inserted rows.
		repositorio.flush();
		List<DataMap> alunos = this.<CoordenacaoON>bean("coordenacaoON").listarAlunosDoCoordenador(7L, null, "Ana", null, null);
		assertEquals(1, alunos.size());
		assertEquals(ALUNO, alunos.get(0).getString("codAluno"));
		assertEquals("Ana Souza", alunos.get(0).getString("nomeAluno"));
	}

	@Test
	public void recusaListaDeAlunosSemCoordenador() throws Exception {
		final CoordenacaoON on = bean("coordenacaoON");
		assertEquals("Campo obrigatório não informado: Código do Docente.", mensagemDaRecusa(new Runnable() {
			public void run() {
				on.listarAlunosDoCoordenador(null, null, "Ana", null, null);
			}
		}));
	}
}
