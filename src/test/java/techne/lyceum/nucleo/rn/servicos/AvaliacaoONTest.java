/*
 * Uses AvaliacaoON on a student enrolled in class T1 of EST1 for four cases: a grade for
 * assessment P1, absences recorded per attendance group, a refused exam enrolment, and an absence
 * total limited to a date range built from rows written by SQL.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.nucleo.tabela.Ly_freq;
import techne.lyceum.nucleo.tabela.Ly_matricula_provao;
import techne.lyceum.nucleo.tabela.Ly_nota;
import techne.lyceum.nucleo.td.FaltasPorGrupoDoAlunoTD;

/** A grade and absences of a student enrolled in class T1 of EST1, recorded and read back through AvaliacaoON; the
 *  absences between two dates. */
public class AvaliacaoONTest extends ContextoNotas {

	/**
	 * Puts the student and the class in place, enrols the student, and hands back the facade.
	 */
	private AvaliacaoON alunoMatriculado() throws Exception {
		alunoETurma();
		matriculaNaTurma();
		return bean("avaliacaoON");
	}

	@Test
	public void lancaELeNota() throws Exception {
		alunoETurma();
		AvaliacaoON on = matriculaEProva();
		on.incluirOuAlterarNota(new Ly_nota(), notaP1("8"));
		assertEquals("8", on.obterNota(ALUNO, "EST1", "T1", ANO, SEM, "P1").getConceito());
	}

	@Test
	public void lancaELeFaltas() throws Exception {
		AvaliacaoON on = alunoMatriculado();
		Ly_freq f = new Ly_freq();
		f.setDisciplina("EST1");
		f.setTurma("T1");
		f.setAno(ANO);
		f.setPeriodo(SEM);
		f.setFreq("F1");
		f.setDescricao("Frequência 1");
		f.setOrdem((short) 1);
		on.cadastrarFrequencia(f);
		// Three absences are given as the string 3 for group F1, the attendance group defined just
		// before.
		FaltasPorGrupoDoAlunoTD faltas = new FaltasPorGrupoDoAlunoTD();
		faltas.setCodAluno(ALUNO);
		faltas.setDisciplina("EST1");
		faltas.setTurma("T1");
		faltas.setAno(ANO);
		faltas.setPeriodo(SEM);
		DataMap grupo = new DataMap();
		grupo.put("codGrupoDeFrequencia", "F1");
		grupo.put("qtdFaltas", "3");
		faltas.setListaGruposFreq(Collections.singletonList(grupo));
		on.lancarFaltasPorGrupo("EST1", "T1", ANO, SEM, faltas, null, true);
		List<FaltasPorGrupoDoAlunoTD> lidas = on.listarFaltasPorGrupoDeFrequencia("EST1", "T1", ANO, SEM, null, null, null, true);
		// compareTo is used rather than equals, since BigDecimal equality also compares scale and
		// the total may come back as 3.00.
		assertEquals(0, new BigDecimal(3).compareTo(lidas.get(0).getTotalFaltas()));
	}

	@Test
	public void recusaMatriculaProvaoSemTipo() throws Exception {
		final AvaliacaoON on = alunoMatriculado();
		final Ly_matricula_provao mp = new Ly_matricula_provao();
		mp.setAluno(ALUNO);
		mp.setCurso("ADM");
		mp.setProva("ENADE");
		mp.setArea("ADM");
		// The record has a student, course, exam and area but no type, and the refusal names that
		// field.
		assertEquals("Campo obrigatório não informado: Tipo.", mensagemDaRecusa(new Runnable() {
			public void run() {
				on.incluirMatriculaProvao(mp);
			}
		}));
	}

	/** Absences in the lists of March 10 and May 10: the total from March 1 to March 31 counts one. */
	@Test
	public void totalDeFaltasEntreDatas() throws Exception {
		AvaliacaoON on = alunoMatriculado();
		Repositorio repositorio = bean("repositorio");
		Map<String, Object> p = new HashMap<String, Object>();
		p.put("ano", ANO);
		p.put("sem", SEM);
		p.put("aluno", ALUNO);
		// Image 1 is generated before both lists, which refer to it.
		p.put("dia", Date.valueOf(ANO + "-02-01"));
		repositorio.executaSQL("INSERT INTO LY_IMAGEM (DISCIPLINA, TURMA, ANO, SEMESTRE, IMAGEM, DT_GERACAO) VALUES ('EST1', 'T1', :ano, :sem, 1, :dia)", p);
		// For n of 1 and 2, n serves as list number, agenda code and lesson; each list gets a
		// confirmed agenda entry and one Falta for the student, on weekday 4.
		for (int n = 1; n <= 2; n++) {
			p.put("n", n);
			// List 1 falls inside the queried month and list 2 two months later.
			p.put("dia", Date.valueOf(ANO + (n == 1 ? "-03-10" : "-05-10")));
			repositorio.executaSQL("INSERT INTO LY_LISTA_FREQ (DISCIPLINA, TURMA, ANO, SEMESTRE, LISTA, IMAGEM, DT_AULA, AULA, DIA_SEMANA) "
					+ "VALUES ('EST1', 'T1', :ano, :sem, :n, 1, :dia, :n, 4)", p);
			repositorio.executaSQL("INSERT INTO LY_AGENDA (DISCIPLINA, TURMA, ANO, SEMESTRE, LISTA, AGENDA, DATA, HORA_INICIO, HORA_FIM, GERA_LISTA, "
					+ "CANCELADA, EVENTO_CUMP, CONFIRMADA, AULA, DIA_SEMANA) VALUES ('EST1', 'T1', :ano, :sem, :n, :n, :dia, :dia, :dia, 'S', 'N', 'N', 'S', :n, 4)", p);
			repositorio.executaSQL("INSERT INTO LY_COMP_LISTA (DISCIPLINA, TURMA, ANO, SEMESTRE, LISTA, ALUNO, OCORRENCIA) "
					+ "VALUES ('EST1', 'T1', :ano, :sem, :n, :aluno, 'Falta')", p);
		}
		// Of the two absences only list 1 lies between the bounds, so the total is 1.
		assertEquals(0, BigDecimal.ONE.compareTo(on.obterTotalFaltasAluno(ALUNO, "EST1", "T1", ANO, SEM, null, Date.valueOf(ANO + "-03-01"),
				Date.valueOf(ANO + "-03-31"))));
	}
}
