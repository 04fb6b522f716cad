package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import techne.data.DataMap;
import techne.lyceum.nucleo.rn.ServicoMatriculaDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesOnlineDAO;
import techne.lyceum.nucleo.tabela.Ly_freq;
import techne.lyceum.nucleo.tabela.Ly_matricula;
import techne.lyceum.nucleo.tabela.Ly_matricula_provao;
import techne.lyceum.nucleo.tabela.Ly_nota;
import techne.lyceum.nucleo.tabela.Ly_opcoes_online;
import techne.lyceum.nucleo.tabela.Ly_prova;
import techne.lyceum.nucleo.td.FaltasPorGrupoDoAlunoTD;

/** A grade and absences of a student enrolled in class T1 of EST1, recorded and read back through AvaliacaoON. */
public class AvaliacaoONTest extends ContextoAcademico {

	private static final Short ANO = 2030;
	private static final Byte SEM = 1;

	private AvaliacaoON alunoMatriculado() throws Exception {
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
		return bean("avaliacaoON");
	}

	@Test
	public void lancaELeNota() throws Exception {
		AvaliacaoON on = alunoMatriculado();
		Ly_opcoes_online o = new Ly_opcoes_online(); // the teachers' portal options: every flag off
		o.setChave(1L);
		o.setDol_email_faleconosco("secretaria@escola.edu.br");
		o.setDol_num_dias_faltas_diarias((short) 7);
		for (String flag : ("dol_insere_faltas_comp dol_divulga_data_notas dol_altera_formula dol_exige_subperiodo dol_cria_prova_oficial"
				+ " dol_exibe_curso dol_abona_falta dol_exibe_nome_disc_lista dol_bloq_dt_baixa vol_contrato_antes_inscricao"
				+ " dol_exibe_hor_aula aol_exibe_hor_aula dol_exige_subper_falta").split(" "))
			o.put(flag, "N");
		this.<ServicoOpcoesOnlineDAO>bean("servicoOpcoesOnlineDAO").incluir(o);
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
		Ly_nota n = new Ly_nota();
		n.setAluno(ALUNO);
		n.setDisciplina("EST1");
		n.setTurma("T1");
		n.setAno(ANO);
		n.setSemestre(SEM);
		n.setProva("P1");
		n.setConceito("8");
		on.incluirOuAlterarNota(new Ly_nota(), n);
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
