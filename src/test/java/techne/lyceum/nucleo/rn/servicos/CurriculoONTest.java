package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static techne.lyceum.DadosTeste.mapa;

import java.util.List;

import org.junit.Test;

import techne.data.DataMap;
import techne.lyceum.DadosTeste;
import techne.data.Repositorio;
import techne.lyceum.nucleo.rn.ServicoCurriculoDAO;
import techne.lyceum.nucleo.rn.ServicoCursoDAO;
import techne.lyceum.nucleo.rn.ServicoDisciplinaDAO;
import techne.lyceum.nucleo.rn.ServicoGrupoEletivasDAO;
import techne.lyceum.nucleo.tabela.Ly_curriculo;
import techne.lyceum.nucleo.tabela.Ly_curso;
import techne.lyceum.nucleo.tabela.Ly_grade;
import techne.lyceum.nucleo.tabela.Ly_responsavel_serie;
import techne.lyceum.nucleo.tabela.Ly_turma;

/** A class (turma) of a subject created through CurriculoON and read back through DisciplinaON; CurriculoON's course listings. */
public class CurriculoONTest extends ContextoAcademico {

	/** Period, shift and unit FAC through their DAO beans; the subject through CurriculoON. */
	private Ly_turma turma(String disciplina, String ativa) throws Exception {
		periodoETurno();
		this.<CurriculoON>bean("curriculoON").inserirDisciplinaDAO(disciplinaDeEstagio(disciplina, ativa));
		return turma(disciplina);
	}

	@Test
	public void incluiTurmaDaDisciplina() throws Exception {
		CurriculoON curriculoON = bean("curriculoON");
		curriculoON.incluirTurma(turma("EST1", "S"));
		DisciplinaON disciplinaON = bean("disciplinaON");
		List<DataMap> turmas = disciplinaON.listarTurmasDisciplina("EST1");
		assertEquals(1, turmas.size());
		assertEquals("T1", turmas.get(0).getString("turma"));
		assertEquals("FAC", disciplinaON.obterTurma("EST1", "T1", (short) 2030, (byte) 1).getString("unidade_responsavel"));
	}

	@Test
	public void recusaTurmaDeDisciplinaInativa() throws Exception {
		final CurriculoON curriculoON = bean("curriculoON");
		final Ly_turma turma = turma("EST2", "N");
		assertEquals("aonline.infoPessoais.turma.disciplina.inativa", mensagemDaRecusa(new Runnable() {
			public void run() {
				curriculoON.incluirTurma(turma);
			}
		}));
	}

	/** The linked-course and course-level listings name each course with its qualification (NOME = CASE …). */
	@Test
	public void listaCursosComHabilitacao() throws Exception {
		unidadeEnsino("FAC");
		Ly_curso curso = DadosTeste.curso("ADM", "Administração", "FAC");
		curso.setHabilitacao("Marketing");
		curso.setTipo("Graduação");
		this.<ServicoCursoDAO>bean("servicoCursoDAO").incluir(curso);
		CurriculoON on = bean("curriculoON");
		assertEquals("Administração(Marketing)", on.listarCursoVinculado(null, "Admin").get(0).getString("NOME"));
		assertEquals("Administração (Marketing)", on.listarVwCursoNivel("Graduação", "ADM", null).get(0).getString("NOME"));
	}

	/** The listing of courses not charged by subject finds a course by part of its name. */
	@Test
	public void listaCursoPorParteDoNome() throws Exception {
		unidadeEnsino("FAC");
		this.<ServicoCursoDAO>bean("servicoCursoDAO").incluir(DadosTeste.curso("ADM", "Administração", "FAC"));
		List<Ly_curso> cursos = this.<CurriculoON>bean("curriculoON").listarCobrancDiscNao(null, "Admin");
		assertEquals(1, cursos.size());
		assertEquals("ADM", cursos.get(0).getCurso());
	}

	/** CurriculoON.alterarGrade: a curriculum subject whose extensive subject changes to one not registered is
	 *  refused; changed to a registered one it is saved. */
	@Test
	public void alteraGradeSoComDisciplinaCadastrada() throws Exception {
		alunoETurma();
		this.<ServicoDisciplinaDAO>bean("servicoDisciplinaDAO").incluir(disciplina("EST2", "S"));
		final CurriculoON on = bean("curriculoON");
		final Ly_grade velha = grade("EST1", null);
		on.incluirGrade(velha);
		final Ly_grade nova = new Ly_grade();
		nova.copyFrom(velha);
		nova.setDisciplina_extensiva("NAOHA");
		assertEquals("Alteração não permitida: não existe Disciplina associado a Grade.",
				mensagemDaRecusa(new Runnable() {
					public void run() {
						on.alterarGrade(velha, nova);
					}
				}));
		nova.setDisciplina_extensiva("EST2");
		on.alterarGrade(velha, nova);
		assertEquals("EST2", this.<Repositorio>bean("repositorio").buscaPrimeiroCampoSql(
				"SELECT DISCIPLINA_EXTENSIVA FROM LY_GRADE WHERE CURRICULO = 'C1' AND DISCIPLINA = 'EST1'"));
	}

	/** CurriculoON.incluirGrade: an equivalence formula naming subject EST1, whose code holds the letter E, is
	 *  accepted when EST1 is in the same term of the curriculum. */
	@Test
	public void incluiGradeComEquivalenteDeCodigoComE() throws Exception {
		alunoETurma();
		this.<ServicoDisciplinaDAO>bean("servicoDisciplinaDAO").incluir(disciplina("EST2", "S"));
		CurriculoON on = bean("curriculoON");
		on.incluirGrade(grade("EST1", null));
		on.incluirGrade(grade("EST2", "(EST1)"));
		assertEquals("(EST1)", this.<Repositorio>bean("repositorio").buscaPrimeiroCampoSql(
				"SELECT FORMULA_EQUIV FROM LY_GRADE WHERE CURRICULO = 'C1' AND DISCIPLINA = 'EST2'"));
	}

	/** Curriculum novo of ADM/MAN, then the LY_CURRICULO_SEQ link from basico to its sequential curriculum, keeping the grid. */
	private void curriculoSequencial(String novo, String basico, String sequencial) throws Exception {
		aluno(ALUNO); // curriculum C1 of ADM/MAN, with series 1
		Ly_curriculo c = DadosTeste.curriculo("ADM", "MAN", 2030, INICIO, 8, 12);
		c.setCurriculo(novo);
		this.<ServicoCurriculoDAO>bean("servicoCurriculoDAO").incluir(c);
		this.<Repositorio>bean("repositorio").executaSQL("INSERT INTO LY_CURRICULO_SEQ (CURSO, TURNO, CURRICULO, CURSO_SEQ,"
				+ " TURNO_SEQ, CURRICULO_SEQ, MANTEM_GRADE_ANT) VALUES ('ADM', 'MAN', :basico, 'ADM', 'MAN', :sequencial, 'S')",
				new DataMap().param("basico", basico).param("sequencial", sequencial));
	}

	/** CurriculoON.incluirGrade: a subject of series 1 in C2, sequential to C1 whose last series is 1, is refused. */
	@Test
	public void recusaGradeDoCurriculoSequencialAntesDaUltimaSerieDoBasico() throws Exception {
		curriculoSequencial("C2", "C1", "C2");
		final CurriculoON on = bean("curriculoON");
		final Ly_grade grade = grade("ADM1", null);
		grade.setCurriculo("C2");
		assertEquals("ServicoCurriculoSeqDAO.validarOperacao.nao.permite.inserir.disciplina.em.curriculo.subsequente",
				mensagemDaRecusa(new Runnable() {
					public void run() {
						on.incluirGrade(grade);
					}
				}));
	}

	/** CurriculoON.incluirGrade: a subject in C1, sequential to C0 which has no series yet, is stored. */
	@Test
	public void incluiGradeEmCurriculoSequencialDeBasicoSemSerie() throws Exception {
		curriculoSequencial("C0", "C0", "C1");
		this.<CurriculoON>bean("curriculoON").incluirGrade(grade("ADM1", null));
		assertEquals("ADM1", this.<Repositorio>bean("repositorio").buscaPrimeiroCampoSql("SELECT DISCIPLINA FROM LY_GRADE WHERE CURRICULO = 'C1'"));
	}

	/** existeSerie with no series: curriculum C1's elective group G1, of no series and with no series linked, is found. */
	@Test
	public void grupoEletivoSemSerie() throws Exception {
		aluno(ALUNO); // course ADM, shift MAN, curriculum C1
		Repositorio repositorio = bean("repositorio");
		repositorio.executaSQL("INSERT INTO LY_GRUPO_DISCIPLINA_ESC (GRUPO, DESCRICAO, ATIVO) VALUES ('G1', 'Optativas', 'S')");
		repositorio.executaSQL("INSERT INTO LY_GRUPO_ELETIVAS (CURSO, TURNO, CURRICULO, GRUPO_DISC) VALUES ('ADM', 'MAN', 'C1', 'G1')");
		assertTrue(this.<ServicoGrupoEletivasDAO>bean("servicoGrupoEletivasDAO").existeSerie("ADM", "MAN", "C1", "G1", null));
	}

	/** The series' responsible people: the director of term 1 of C1 is listed once, though "Diretor" is an item of two
	 *  lookup tables. */
	@Test
	public void responsavelDaSerieListadoUmaVez() throws Exception {
		aluno(ALUNO); // term 1 of curriculum C1 of ADM/MAN
		Repositorio repositorio = bean("repositorio");
		for (String tabela : new String[] { "CargoDocente", "CargoSecretaria" })
			repositorio.executaSQL("INSERT INTO HD_TABELAITEM (TABELA, ITEM, DESCR) VALUES (:t, 'DIR', 'Diretor')", mapa("t", tabela));
		repositorio.executaSQL("INSERT INTO LY_RESPONSAVEL_SERIE (CURSO, TURNO, CURRICULO, SERIE, CHAVE, RESPONSAVEL, CARGO)"
				+ " VALUES ('ADM', 'MAN', 'C1', 1, 1, 'Ana Souza', 'Diretor')");
		List<Ly_responsavel_serie> lista = this.<CurriculoON>bean("curriculoON").listarResponsavelSerieFlexField("ADM", "MAN", "C1", null, null,
				null, null, null, null, null, null, null, null);
		assertEquals(1, lista.size());
		assertEquals("Ana Souza", lista.get(0).getResponsavel());
	}
}
