/*
 * Checks academic listings that read database views: curriculum series, open classes for the
 * secretariat and for teachers, a teacher's access data, teaching and physical units, selection
 * processes, and master and child classes for schedule replication. Each test stores the minimum
 * rows through the shared setup helpers and then asserts the row count and one or two columns.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.DadosTeste;
import techne.lyceum.nucleo.rn.ServicoTurmaDAO;
import techne.lyceum.nucleo.tabela.Ly_docente;
import techne.lyceum.nucleo.tabela.Ly_serie;
import techne.lyceum.nucleo.tabela.Ly_turma;

/** Academic listings over the database's views of curricula, classes, teachers, units, admissions and class associations. */
public class VisoesAcademicoTest extends ContextoAcademico {

	/** The series of curriculum C1 of course ADM, joined to VW_CURRICULO. */
	@Test
	public void listaSeriesDoCurriculo() throws Exception {
		this.<AlunoON>bean("alunoON").incluirAluno(aluno(ALUNO));
		// Only course, shift and curriculum are given; the null arguments leave the other filters
		// open.
		List<Ly_serie> series = this.<CurriculoON>bean("curriculoON").listarSeriesCurriculo("ADM", "MAN", "C1", null, null, null, null, null, null, null, null, null, null);
		assertEquals(1, series.size());
		assertEquals("Primeiro período", series.get(0).getDescricao());
	}

	/** The open class T1 of 2030/1 is listed from VW_TURMA, for the secretariat and for teachers. */
	@Test
	public void listaTurmasDaVisao() throws Exception {
		alunoETurma();
		// Year and period are the only filters given, so every open class of the period is listed.
		List<DataMap> turmas = this.<DisciplinaON>bean("disciplinaON").listarVwTurma((short) 2030, (byte) 1, null, null, null);
		assertEquals(1, turmas.size());
		assertEquals("T1", turmas.get(0).getString("TURMA"));
		assertEquals("Faculdade FAC", turmas.get(0).getString("NOME_COMP"));
		// This listing takes the period as text, and its description joins the class code with its
		// status.
		List<DataMap> doDocente = this.<DocenteON>bean("docenteON").listarTurmas((short) 2030, "1", "EST1");
		assertEquals(1, doDocente.size());
		assertEquals("T1 - Aberta", doDocente.get(0).getString("DESCRICAO"));
	}

	/** The teacher's access data read from VW_DOCENTE. */
	@Test
	public void listaDadosDocente() throws Exception {
		Ly_docente d = DadosTeste.docente();
		// The e-mail is put straight into the teacher's map before the insert.
		d.put("e_mail", "prof@escola.br");
		Repositorio repositorio = bean("repositorio");
		repositorio.inserir(d);
		repositorio.flush();
		// The teacher number is passed as text.
		DataMap dados = this.<DocenteON>bean("docenteON").listarDadosDocente("7");
		assertEquals("prof@escola.br", dados.getString("E_MAIL"));
	}

	/** Teaching unit FAC and physical unit UF1 are listed each in its own view of the units. */
	@Test
	public void listaUnidadesDasVisoes() throws Exception {
		// Called only for the rows it stores; the returned student is not used.
		aluno(ALUNO);
		InstituicaoON on = bean("instituicaoON");
		List<DataMap> ensino = on.listarVwFaculdadeUnidadeEnsino(null, null);
		assertEquals(1, ensino.size());
		assertEquals("FAC", ensino.get(0).getString("FACULDADE"));
		// The "Centro" filter finds only the physical unit.
		List<DataMap> fisicas = on.listarVwFaculdadeFisica(null, "Centro");
		assertEquals(1, fisicas.size());
		assertEquals("UF1", fisicas.get(0).getString("FACULDADE"));
		assertEquals("Campus Centro", on.listarVwUnidadeFisica("UF1", null).get(0).getString("NOME_COMP"));
	}

	/** A selection process is found by code in VW_CONCURSO. */
	@Test
	public void buscaConcursos() throws Exception {
		DadosTeste.incluirConcurso("VEST24", "EXATAS");
		IngressoON on = bean("ingressoON");
		assertEquals(1, on.buscaConcursos("VEST24", null).size());
		// An unknown code yields an empty list, showing that the code filter applies.
		assertEquals(0, on.buscaConcursos("OUTRO", null).size());
	}

	/** Class T2 associated with master class T1 is listed for the replication of the master's schedule. */
	@Test
	public void listaTurmasAssociadas() throws Exception {
		alunoETurma();
		Ly_turma t2 = turma("EST1");
		t2.setTurma("T2");
		this.<ServicoTurmaDAO>bean("servicoTurmaDAO").incluir(t2);
		associarT2AoMestreT1();

		CurriculoON on = bean("curriculoON");
		// The master listing returns T1 under TURMA_MAE, and the child listing filtered by master
		// T1 returns T2 under TURMA_FILHA.
		List<DataMap> maes = on.listarTurmasReplicacao((short) 2030, (byte) 1, "ADM", null, "UF1");
		assertEquals(1, maes.size());
		assertEquals("T1", maes.get(0).getString("TURMA_MAE"));
		List<DataMap> filhas = on.listarTurmasFilhasReplicacao((short) 2030, (byte) 1, null, null, "T1");
		assertEquals(1, filhas.size());
		assertEquals("T2", filhas.get(0).getString("TURMA_FILHA"));
	}
}
