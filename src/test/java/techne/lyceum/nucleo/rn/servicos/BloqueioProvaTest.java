package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import org.junit.Test;

import techne.data.DataMap;
import techne.lyceum.nucleo.rn.ServicoOpcoesOnlineDAO;
import techne.lyceum.nucleo.tabela.Ly_opcoes_online;
import techne.lyceum.nucleo.tabela.Ly_prova;

/** AvaliacaoON.listarProvasTurma with the entry lock: a test whose grade-entry period has ended comes blocked, an open one not. */
public class BloqueioProvaTest extends ContextoAcademico {

	@Test
	public void bloqueiaAProvaForaDoPeriodoDeLancamento() throws Exception {
		alunoETurma();
		Ly_opcoes_online o = new Ly_opcoes_online(); // the teachers' portal options: every flag off
		o.setChave(1L);
		o.setDol_email_faleconosco("secretaria@escola.edu.br");
		o.setDol_num_dias_faltas_diarias((short) 7);
		for (String flag : ("dol_insere_faltas_comp dol_divulga_data_notas dol_altera_formula dol_exige_subperiodo dol_cria_prova_oficial"
				+ " dol_exibe_curso dol_abona_falta dol_exibe_nome_disc_lista dol_bloq_dt_baixa vol_contrato_antes_inscricao"
				+ " dol_exibe_hor_aula aol_exibe_hor_aula dol_exige_subper_falta").split(" "))
			o.put(flag, "N");
		this.<ServicoOpcoesOnlineDAO>bean("servicoOpcoesOnlineDAO").incluir(o);
		AvaliacaoON on = bean("avaliacaoON");
		long dia = 24L * 3600 * 1000, agora = System.currentTimeMillis();
		on.incluirProva(prova("P1", new Date(agora - 30 * dia), new Date(agora - dia)));
		on.incluirProva(prova("P2", new Date(agora - dia), new Date(agora + 30 * dia)));

		StringBuilder bloqueio = new StringBuilder();
		for (DataMap p : on.listarProvasTurma("T1", "EST1", (short) 2030, (byte) 1, null, null, false, true))
			bloqueio.append(p.getString("codProva")).append('=').append(p.getString("BloquearEdicao")).append(' ');
		assertEquals("P1=S P2=N ", bloqueio.toString());
	}

	private static Ly_prova prova(String codigo, Date inicio, Date limite) {
		Ly_prova p = new Ly_prova();
		p.setDisciplina("EST1");
		p.setTurma("T1");
		p.setAno((short) 2030);
		p.setSemestre((byte) 1);
		p.setProva(codigo);
		p.setNome("Prova " + codigo);
		p.setOrdem((short) 1);
		p.setE_prova_base_rec("N");
		p.setE_recuperacao("N");
		p.setOn_line("N");
		p.setPode_alterar_formula("N");
		p.setDt_inicio(inicio);
		p.setDt_limite(limite);
		return p;
	}
}
