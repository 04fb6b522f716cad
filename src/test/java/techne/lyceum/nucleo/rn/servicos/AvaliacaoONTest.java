package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import techne.data.DataMap;
import techne.lyceum.nucleo.tabela.Ly_freq;
import techne.lyceum.nucleo.tabela.Ly_matricula_provao;
import techne.lyceum.nucleo.tabela.Ly_nota;
import techne.lyceum.nucleo.td.FaltasPorGrupoDoAlunoTD;

/** A grade and absences of a student enrolled in class T1 of EST1, recorded and read back through AvaliacaoON. */
public class AvaliacaoONTest extends ContextoNotas {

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
		assertEquals("Campo obrigatório não informado: Tipo.", mensagemDaRecusa(new Runnable() {
			public void run() {
				on.incluirMatriculaProvao(mp);
			}
		}));
	}
}
