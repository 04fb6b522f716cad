package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

import techne.data.DataMap;
import techne.lyceum.nucleo.tabela.Ly_turma;

/** A class (turma) of a subject created through CurriculoON and read back through DisciplinaON. */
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
}
