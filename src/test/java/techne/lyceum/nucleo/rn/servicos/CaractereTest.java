/*
 * MatriculaON.alterarDadosMatricula must store a new note on an enrolment. An enrolment is
 * inserted through its DAO, flushed and detached. Two maps are then built from it, the new one
 * differing only in obs, and the note is read back through the same facade.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.nucleo.rn.ServicoMatriculaDAO;
import techne.lyceum.nucleo.tabela.Ly_matricula;

/**
 * matriculaON.alterarDadosMatricula: the course's per-subject billing flag (LY_CURSO.COBRAN_DISC, a char(1) read as a
 * Character) is read and the enrolment's note is stored.
 */
public class CaractereTest extends ContextoAcademico {

	@Test
	public void alteraAObservacaoDaMatricula() throws Exception {
		alunoETurma();
		Ly_matricula m = new Ly_matricula();
		m.setAluno(ALUNO);
		m.setDisciplina("EST1");
		m.setTurma("T1");
		m.setAno((short) 2030);
		m.setSemestre((byte) 1);
		m.setSit_matricula("Matriculado");
		m.setCobranca_sep("N");
		m.setDt_ultalt(new java.util.Date());
		this.<ServicoMatriculaDAO>bean("servicoMatriculaDAO").incluir(m);
		Repositorio repositorio = bean("repositorio");
		repositorio.flush();
		// Once detached, the entity is no longer tracked, so the note can reach the database only
		// through the service call.
		repositorio.detatch(m);
		DataMap velha = new DataMap(m);
		// Both maps start from the same enrolment, so obs is the only value that changes.
		DataMap nova = new DataMap(m);
		nova.put("obs", "Bolsista");
		MatriculaON matriculaON = bean("matriculaON");
		// the first map carries the new values, as ServicoMatriculaImpl.alterarDadosMatricula reads them
		matriculaON.alterarDadosMatricula(nova, velha, true, false, false);
		// The note is read back by the enrolment's full key: student, year, semester, subject and
		// class.
		assertEquals("Bolsista", matriculaON.obterMatricula(ALUNO, (short) 2030, (byte) 1, "EST1", "T1").getObs());
	}
}
