/*
 * Tests MatriculaON.confirmarMatriculaSecretaria on student 2030001 and class T1 of EST1 from
 * alunoETurma(), after storing a default enrolment detail. With type "Matrícula", the chosen
 * subject becomes an enrolment read back through obterMatricula. Sending the same subject again,
 * marked removed, leaves no enrolment. With type "Pré-Matrícula", the subject lands in
 * LY_PRE_MATRICULA instead.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.junit.Test;

import techne.data.Repositorio;
import techne.lyceum.configuracoes.ConfigMatricula;
import techne.lyceum.nucleo.rn.ServicoSitDetalheMatriculaDAO;
import techne.lyceum.nucleo.tabela.Ly_sit_detalhe_matricula;
import techne.lyceum.nucleo.td.DisciplinaMatriculaTD;

/** MatriculaON.confirmarMatriculaSecretaria: the subjects chosen are enrolled (or pre-enrolled); a subject then marked
 *  removed leaves the enrolment. */
public class ConfirmacaoMatriculaTest extends ContextoAcademico {

	@Test
	public void matriculaERemoveADisciplina() throws Exception {
		alunoETurma();
		Ly_sit_detalhe_matricula extra = new Ly_sit_detalhe_matricula(); // the default detail of a subject outside the grade
		extra.setSit_detalhe("Extra");
		extra.setSit_lyceum("Extra-Curricular");
		extra.setPadrao("S");
		this.<ServicoSitDetalheMatriculaDAO>bean("servicoSitDetalheMatriculaDAO").incluir(extra);
		// Flushed before the confirmation so the service's queries see the new detail row.
		this.<Repositorio>bean("repositorio").flush();
		MatriculaON on = bean("matriculaON");
		ConfigMatricula config = new ConfigMatricula();
		config.setAno("2030");
		config.setPeriodo("1");
		config.setTipomatricula("Matrícula");
		// A single subject, not removed; the config carries year and period as strings, while the
		// subject carries them as short and byte.
		on.confirmarMatriculaSecretaria(ALUNO, Arrays.asList(disciplina(false)), config);
		this.<Repositorio>bean("repositorio").flush();
		assertEquals("Matriculado", on.obterMatricula(ALUNO, (short) 2030, (byte) 1, "EST1", "T1").getSit_matricula());

		// Same config, same subject, now marked removed: this second call takes the enrolment out,
		// so obterMatricula then returns null.
		on.confirmarMatriculaSecretaria(ALUNO, Arrays.asList(disciplina(true)), config);
		this.<Repositorio>bean("repositorio").flush();
		assertNull(on.obterMatricula(ALUNO, (short) 2030, (byte) 1, "EST1", "T1"));
	}

	@Test
	public void preMatriculaADisciplina() throws Exception {
		alunoETurma();
		Ly_sit_detalhe_matricula extra = new Ly_sit_detalhe_matricula();
		extra.setSit_detalhe("Extra");
		extra.setSit_lyceum("Extra-Curricular");
		extra.setPadrao("S");
		this.<ServicoSitDetalheMatriculaDAO>bean("servicoSitDetalheMatriculaDAO").incluir(extra);
		Repositorio repositorio = bean("repositorio");
		repositorio.flush();
		ConfigMatricula config = new ConfigMatricula();
		config.setAno("2030");
		config.setPeriodo("1");
		config.setTipomatricula("Pré-Matrícula");
		this.<MatriculaON>bean("matriculaON").confirmarMatriculaSecretaria(ALUNO, Arrays.asList(disciplina(false)), config);
		// The pre-enrolment is read back by plain SQL; its TURMA must be T1, the class the subject
		// was sent with.
		assertEquals("T1", repositorio.buscarSqlMap("SELECT TURMA FROM LY_PRE_MATRICULA WHERE ALUNO = '" + ALUNO
				+ "' AND DISCIPLINA = 'EST1'").get(0).getString("turma"));
	}

	/**
	 * Subject EST1 in class T1 of 2030/1, the class alunoETurma() stores; removida picks between
	 * enrolling and removing.
	 */
	private static DisciplinaMatriculaTD disciplina(boolean removida) {
		DisciplinaMatriculaTD d = new DisciplinaMatriculaTD();
		d.setDisciplina("EST1");
		d.setTurma("T1");
		d.setAno((short) 2030);
		d.setSemestre((byte) 1);
		d.setRemovida(removida);
		return d;
	}
}
