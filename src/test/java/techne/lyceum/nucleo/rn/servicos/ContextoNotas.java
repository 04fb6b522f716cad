package techne.lyceum.nucleo.rn.servicos;

import java.util.Date;

import techne.lyceum.nucleo.rn.ServicoMatriculaDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesOnlineDAO;
import techne.lyceum.nucleo.tabela.Ly_matricula;
import techne.lyceum.nucleo.tabela.Ly_opcoes_online;
import techne.lyceum.nucleo.tabela.Ly_prova;

/** Grade test data through the DAO beans and AvaliacaoON: the student enrolled in class T1 of EST1 of 2030/1, the
 *  portals' options and the class's evaluation P1. */
public abstract class ContextoNotas extends ContextoAcademico {

	static final Short ANO = 2030;
	static final Byte SEM = 1;

	/** Enrols the student (stored, with class T1 of EST1) and stores the portals' options and evaluation P1. */
	protected AvaliacaoON matriculaEProva() throws Exception {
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
		return on;
	}
}
