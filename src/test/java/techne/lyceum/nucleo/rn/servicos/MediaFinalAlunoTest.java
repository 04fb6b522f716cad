package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;


import org.junit.Test;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.nucleo.rn.ServicoAlunoDAO;
import techne.lyceum.nucleo.rn.ServicoAvaliacao;
import techne.lyceum.nucleo.rn.ServicoDisciplinaDAO;
import techne.lyceum.nucleo.rn.ServicoTurmaDAO;
import techne.lyceum.nucleo.tabela.Ly_disciplina;
import techne.lyceum.nucleo.tabela.Ly_nota;
import techne.lyceum.nucleo.tabela.Ly_nota_histmatr;
import techne.lyceum.nucleo.tabela.Ly_prova;
import techne.lyceum.nucleo.tabela.Ly_turma;

/** AvaliacaoON.calculaNotaFrequenciaAtualPorAluno: a student's final grade and situation in a class from its formula;
 *  the entry points S_VALIDA_FORMULAS and A_ARREDONDA_MEDIA_MATR may replace the formulas and the rounding, and
 *  leave them as the product has them when empty. ServicoAvaliacao.atualizarNotaHistoricoFinal: the history's grades
 *  of the evaluations with a formula, A_ARREDONDA_NOTA_AGREG empty. */
public class MediaFinalAlunoTest extends ContextoNotas {

	@Test
	public void calculaMediaFinalPelaFormula() throws Exception {
		this.<ServicoAlunoDAO>bean("servicoAlunoDAO").incluir(aluno(ALUNO));
		Ly_disciplina d = disciplinaDeEstagio("EST1", "S");
		d.setTem_freq("N");
		this.<ServicoDisciplinaDAO>bean("servicoDisciplinaDAO").incluir(d);
		Ly_turma t = turma("EST1");
		t.setSit_turma("Formula1");
		t.setFormula_mf1("P1");
		t.setFormula_ca1("P1");
		t.setConceito_min_1("6");
		this.<ServicoTurmaDAO>bean("servicoTurmaDAO").incluir(t);
		AvaliacaoON on = matriculaEProva();
		on.incluirOuAlterarNota(new Ly_nota(), notaP1("8"));

		on.calculaNotaFrequenciaAtualPorAluno("EST1", "T1", ANO, SEM, ALUNO);
		Repositorio repositorio = bean("repositorio");
		repositorio.flush();
		DataMap matricula = repositorio.buscaResultadoUnicoSql("SELECT CONCEITO_FIM, SIT_MATRICULA FROM LY_MATRICULA WHERE ALUNO = '" + ALUNO + "'");
		assertEquals("8", matricula.getString("conceito_fim"));
		assertEquals("Aprovado", matricula.getString("sit_matricula"));
	}

	/** ServicoAvaliacao.atualizarNotaHistoricoFinal: the history's grade of evaluation P2 (formula P1) is stored with
	 *  the student present, as it has a value. */
	@Test
	public void notaAgregadaDoHistoricoComValorComparece() throws Exception {
		alunoETurma();
		AvaliacaoON on = matriculaEProva();
		Ly_prova p = prova("P2", "Média das provas", (short) 2);
		p.setFormula("P1");
		on.incluirProva(p);
		historico(ALUNO, "EST1", "Aprovado");
		Ly_nota_histmatr n = new Ly_nota_histmatr();
		n.setAluno(ALUNO);
		n.setOrdem((short) 1);
		n.setAno(ANO);
		n.setSemestre(SEM);
		n.setDisciplina("EST1");
		n.setNota_id("P1");
		n.setConceito("8");
		n.setCompareceu("S");
		Repositorio repositorio = bean("repositorio");
		repositorio.inserir(n);

		this.<ServicoAvaliacao>bean("servicoAvaliacao").atualizarNotaHistoricoFinal(ALUNO, "EST1", "T1", ANO, SEM, false, true);
		DataMap nota = repositorio.buscaResultadoUnicoSql("SELECT CONCEITO, COMPARECEU FROM LY_NOTA_HISTMATR WHERE NOTA_ID = 'P2'");
		assertEquals("8", nota.getString("conceito"));
		assertEquals("S", nota.getString("compareceu"));
	}
}
