package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.Date;

import org.junit.Test;

import techne.data.DataMap;
import techne.lyceum.nucleo.rn.ServicoMatriculaDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesOnlineDAO;
import techne.lyceum.nucleo.tabela.Ly_matricula;
import techne.lyceum.nucleo.tabela.Ly_opcoes_online;
import techne.lyceum.nucleo.tabela.Ly_prova;
import techne.lyceum.nucleo.td.AlunosProvasNotasTD;

/** AvaliacaoON.alterarNotasDoAluno: the secretariat enters a student's grade of a class; the entry point
 *  A_APRI_LY_NOTA runs before each grade is written. */
public class LancamentoNotasAlunoTest extends ContextoAcademico {

	private static final Short ANO = 2030;
	private static final Byte SEM = 1;

	@Test
	public void lancaNotaDoAlunoPelaSecretaria() throws Exception {
		alunoETurma();
		Ly_matricula m = new Ly_matricula();
		m.setAluno(ALUNO);
		m.setDisciplina("EST1");
		m.setTurma("T1");
		m.setAno(ANO);
		m.setSemestre(SEM);
		m.setSit_matricula("Matriculado");
		m.setDt_ultalt(new Date());
		m.setCobranca_sep("N");
		this.<ServicoMatriculaDAO>bean("servicoMatriculaDAO").incluir(m);
		Ly_opcoes_online o = new Ly_opcoes_online(); // the portals' options: every flag off
		o.setChave(1L);
		o.setDol_email_faleconosco("secretaria@escola.edu.br");
		o.setDol_num_dias_faltas_diarias((short) 7);
		for (String flag : ("dol_insere_faltas_comp dol_divulga_data_notas dol_altera_formula dol_exige_subperiodo dol_cria_prova_oficial"
				+ " dol_exibe_curso dol_abona_falta dol_exibe_nome_disc_lista dol_bloq_dt_baixa vol_contrato_antes_inscricao"
				+ " dol_exibe_hor_aula aol_exibe_hor_aula dol_exige_subper_falta").split(" "))
			o.put(flag, "N");
		this.<ServicoOpcoesOnlineDAO>bean("servicoOpcoesOnlineDAO").incluir(o);
		AvaliacaoON on = bean("avaliacaoON");
		Ly_prova p = new Ly_prova();
		p.setDisciplina("EST1");
		p.setTurma("T1");
		p.setAno(ANO);
		p.setSemestre(SEM);
		p.setProva("P1");
		p.setNome("Prova 1");
		p.setOrdem((short) 1);
		p.setE_prova_base_rec("N");
		p.setE_recuperacao("N");
		p.setOn_line("N");
		p.setPode_alterar_formula("N");
		on.incluirProva(p);

		AlunosProvasNotasTD notas = new AlunosProvasNotasTD();
		notas.setCodAluno(ALUNO);
		DataMap nota = new DataMap();
		nota.put("codProva", "P1");
		nota.put("conceito", "8");
		nota.put("compareceu", true);
		notas.setListaProvasENotas(Collections.singletonList(nota));
		on.alterarNotasDoAluno(null, "T1", "EST1", ANO, SEM, null, notas, false, new DataMap(), false, null, null, true);
		assertEquals("8", on.obterNota(ALUNO, "EST1", "T1", ANO, SEM, "P1").getConceito());
	}
}
