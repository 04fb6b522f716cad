package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import techne.lyceum.nucleo.rn.ServicoPreMatriculaDAO;
import techne.lyceum.nucleo.tabela.Ly_pre_matricula;

/** A student's confirmed pre-enrolment in class T1 made an enrolment through MatriculaON. */
public class MatriculaONTest extends ContextoAcademico {

	@Test
	public void matriculaAlunoNaTurma() throws Exception {
		alunoETurma();
		Ly_pre_matricula pm = new Ly_pre_matricula();
		pm.setAluno(ALUNO);
		pm.setDisciplina("EST1");
		pm.setTurma("T1");
		pm.setAno((short) 2030);
		pm.setSemestre((byte) 1);
		pm.setChave(1L);
		pm.setCobranca_sep("N");
		pm.setConfirmada("S");
		pm.setDispensada("N");
		pm.setAlocado("S");
		this.<ServicoPreMatriculaDAO>bean("servicoPreMatriculaDAO").incluir(pm);
		MatriculaON on = bean("matriculaON");
		on.efetivaPreMatricula(ALUNO, (short) 2030, (byte) 1, false);
		assertEquals("Matriculado", on.obterMatricula(ALUNO, (short) 2030, (byte) 1, "EST1", "T1").getSit_matricula());
	}
}
