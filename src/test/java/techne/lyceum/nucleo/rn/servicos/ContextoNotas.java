package techne.lyceum.nucleo.rn.servicos;


import techne.lyceum.nucleo.rn.ServicoOpcoesOnlineDAO;
import techne.lyceum.nucleo.tabela.Ly_nota;
import techne.lyceum.nucleo.tabela.Ly_prova;

/** Grade test data through the DAO beans and AvaliacaoON: the student enrolled in class T1 of EST1 of 2030/1, the
 *  portals' options and the class's evaluation P1. */
public abstract class ContextoNotas extends ContextoAcademico {

	static final Short ANO = 2030;
	static final Byte SEM = 1;

	/** Enrols the student (stored, with class T1 of EST1) and stores the portals' options and evaluation P1. */
	protected AvaliacaoON matriculaEProva() throws Exception {
		matriculaNaTurma();
		this.<ServicoOpcoesOnlineDAO>bean("servicoOpcoesOnlineDAO").incluir(opcoesOnline());
		AvaliacaoON on = bean("avaliacaoON");
		on.incluirProva(prova("P1", "Prova 1", (short) 1));
		return on;
	}

	/** An evaluation (not recorded) of class T1 of EST1, without a formula. */
	protected static Ly_prova prova(String prova, String nome, short ordem) {
		Ly_prova p = new Ly_prova();
		p.setDisciplina("EST1");
		p.setTurma("T1");
		p.setAno(ANO);
		p.setSemestre(SEM);
		p.setProva(prova);
		p.setNome(nome);
		p.setOrdem(ordem);
		p.setE_prova_base_rec("N");
		p.setE_recuperacao("N");
		p.setOn_line("N");
		p.setPode_alterar_formula("N");
		return p;
	}

	/** The student's grade (not recorded) in evaluation P1 of class T1 of EST1. */
	protected static Ly_nota notaP1(String conceito) {
		Ly_nota n = new Ly_nota();
		n.setAluno(ALUNO);
		n.setDisciplina("EST1");
		n.setTurma("T1");
		n.setAno(ANO);
		n.setSemestre(SEM);
		n.setProva("P1");
		n.setConceito(conceito);
		return n;
	}
}
