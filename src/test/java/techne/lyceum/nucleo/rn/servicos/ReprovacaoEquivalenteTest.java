package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import techne.data.Repositorio;
import techne.lyceum.nucleo.rn.ServicoDisciplinaMatricula;
import techne.lyceum.nucleo.rn.ServicoGradeDAO;
import techne.lyceum.nucleo.tabela.Ly_grade;
import techne.lyceum.nucleo.tabela.Ly_hist_faculdade;
import techne.lyceum.nucleo.tabela.Ly_histmatricula;
import techne.lyceum.nucleo.tabela.Ly_instituicao;
import techne.lyceum.nucleo.tabela.Ly_tipo_instituicao;

/** servicoDisciplinaMatricula.verificaSeDisciplinaJaFoiCursadaEReprovada: a failure in a subject the grade names as
 *  equivalent counts, when the equivalents are asked for. */
public class ReprovacaoEquivalenteTest extends ContextoAcademico {

	@Test
	public void contaAReprovacaoNaEquivalente() throws Exception {
		alunoETurma();
		ServicoGradeDAO grades = bean("servicoGradeDAO");
		grades.incluir(grade("ADM1", null));
		grades.incluir(grade("EST1", "ADM1"));
		Repositorio repositorio = bean("repositorio"); // the history DAOs' own checks stop at a type fault of their own
		Ly_tipo_instituicao tipo = new Ly_tipo_instituicao();
		tipo.setTipo_inst("Privada");
		repositorio.inserir(tipo);
		Ly_instituicao i = new Ly_instituicao(); // the institution the history is of
		i.setOutra_faculdade("FAC");
		i.setNome_comp("Faculdade FAC");
		i.setLocal_vest("N");
		i.setTipo_inst("Privada");
		repositorio.inserir(i);
		Ly_hist_faculdade f = new Ly_hist_faculdade();
		f.setAluno(ALUNO);
		f.setOrdem((short) 1);
		f.setOutra_faculdade("FAC");
		repositorio.inserir(f);
		Ly_histmatricula h = new Ly_histmatricula();
		h.setAluno(ALUNO);
		h.setAno((short) 2030);
		h.setSemestre((byte) 1);
		h.setDisciplina("ADM1");
		h.setTurma("T1");
		h.setSituacao_hist("Rep Nota");
		h.setOrdem((short) 1);
		h.setNivel_presenca("Presencial");
		repositorio.inserir(h);
		repositorio.flush();

		ServicoDisciplinaMatricula servico = bean("servicoDisciplinaMatricula");
		assertTrue(servico.verificaSeDisciplinaJaFoiCursadaEReprovada(ALUNO, "EST1", "ADM", "C1", "MAN", true));
		assertFalse(servico.verificaSeDisciplinaJaFoiCursadaEReprovada(ALUNO, "EST1", "ADM", "C1", "MAN", false));
	}

	private static Ly_grade grade(String disciplina, String equivalentes) {
		Ly_grade g = new Ly_grade();
		g.setCurso("ADM");
		g.setTurno("MAN");
		g.setCurriculo("C1");
		g.setDisciplina(disciplina);
		g.setSerie_ideal((short) 1);
		g.setObrigatoria("S");
		g.setMax_matr_aprov((short) 1);
		g.setFormula_equiv(equivalentes);
		return g;
	}
}
