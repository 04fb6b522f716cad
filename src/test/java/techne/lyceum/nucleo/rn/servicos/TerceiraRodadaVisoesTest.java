package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.DadosTeste;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.configuracoes.ConfigMatricula;
import techne.lyceum.nucleo.modelo.GrupoEletivas;
import techne.lyceum.nucleo.rn.ServicoAlunoDAO;
import techne.lyceum.nucleo.rn.ServicoBoletoDAO;
import techne.lyceum.nucleo.rn.ServicoDisciplinaDAO;
import techne.lyceum.nucleo.rn.ServicoTurmaDAO;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_boleto;
import techne.lyceum.nucleo.tabela.Ly_cobranca;
import techne.lyceum.nucleo.tabela.Ly_grupo_disciplina_esc;
import techne.lyceum.nucleo.tabela.Ly_grupo_eletivas;
import techne.lyceum.nucleo.tabela.Ly_nota;
import techne.lyceum.nucleo.tabela.Ly_pre_acordo;
import techne.lyceum.nucleo.tabela.Ly_pre_acordo_item;
import techne.lyceum.nucleo.tabela.Ly_prova;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.nucleo.tabela.Ly_unidade_ensino;
import techne.lyceum.nucleo.td.AlunosProvasNotasTD;
import techne.lyceum.nucleo.td.FiltroResumoFinanceiroTD;
import techne.lyceum.nucleo.td.PapelUsuario;
import techne.lyceum.nucleo.td.TipoOperacao;

/** Issue 36, items 5 and 6: the views VW_MATR_PRE_E_HIST and VW_DISC_TURMA_PREF, and HQL true/false on sim_nao properties. */
public class TerceiraRodadaVisoesTest extends ContextoNotas {

	private final ContextoFinanceiro financeiro = new ContextoFinanceiro() {
	};

	/** Student 2030001, whose curriculum C1 has a service, is listed from VW_MATR_PRE_E_HIST: the enrolment of EST1 and
	 *  the history line of EST2, both paid together; a filter with neither student nor payer is refused. */
	@Test
	public void disciplinasPagasEmConjuntoComHistorico() throws Exception {
		alunoETurma();
		this.<ServicoDisciplinaDAO>bean("servicoDisciplinaDAO").incluir(disciplinaDeEstagio("EST2", "S"));
		matriculaNaTurma();
		DadosTeste.incluirServico("DECL", "Declaração");
		Repositorio repositorio = bean("repositorio");
		historico(ALUNO, "EST2", "Aprovado").setCobranca_sep("N");
		repositorio.executaSQL("UPDATE LY_CURRICULO SET SERVICO = 'DECL' WHERE CURSO = 'ADM'", new HashMap<String, Object>());
		repositorio.flush();
		FiltroResumoFinanceiroTD filtro = new FiltroResumoFinanceiroTD();
		filtro.setIdAluno(ALUNO);
		FinanceiroON on = bean("financeiroON");
		List<String> linhas = new ArrayList<String>();
		for (DataMap d : on.listarDisciplinasPagasEmConjunto(filtro))
			linhas.add(d.getString("DISCIPLINA") + " " + d.getString("SIT_MATRICULA"));
		assertEquals("[EST1 Matriculado, EST2 Aprovado]", linhas.toString());
		assertEquals(MensagemLyceum.get("secretaria.atendimento.financeiro.selecione.aluno.ou.responsavel"),
				mensagemDaRecusa(() -> on.listarDisciplinasPagasEmConjunto(new FiltroResumoFinanceiroTD())));
	}

	/** In pre-enrolment by preferred class, student 2030001 (preferred class T1) is offered, of EST1's classes of course ADM
	 *  starting in 10 days, T1 and T3, open to all (no series), not T2 (series 1, not the student's preferred class); a
	 *  call without the student is refused. */
	@Test
	public void turmasDaPreMatriculaPreferencial() throws Exception {
		turmasPreferenciais(10);
		MatriculaON on = bean("matriculaON");
		assertEquals("[T1, T3]", turmas(on.listarTurmas(ALUNO, "EST1", null, preferencial(), null, null, null, false)));
		assertEquals(MensagemLyceum.getCampoObrigatorio("Código do Aluno"),
				mensagemDaRecusa(() -> on.listarTurmas(null, "EST1", null, preferencial(), null, null, null, false)));
	}

	/** The same classes, begun 5 days ago, offered for a class change: T1 and T3, not T2; without the student it is refused. */
	@Test
	public void turmasParaTrocaPreferencial() throws Exception {
		turmasPreferenciais(-5);
		MatriculaON on = bean("matriculaON");
		assertEquals("[T1, T3]", turmas(on.listarTurmasParaTroca(ALUNO, "EST1", null, preferencial(), null, null, null, null, false)));
		assertEquals(MensagemLyceum.getCampoObrigatorio("Código do Aluno"),
				mensagemDaRecusa(() -> on.listarTurmasParaTroca(null, "EST1", null, preferencial(), null, null, null, null, false)));
	}

	/** Student 2030001 of preferred class T1 and classes T1 and T2 (series 1) and T3 (no series) of EST1 of course ADM,
	 *  shift MAN, curriculum C1, starting the days given from now (all stored; unit FAC does not restrict to the
	 *  preferred class). */
	private void turmasPreferenciais(int dias) throws Exception {
		Ly_aluno aluno = aluno(ALUNO);
		aluno.setTurma_pref("T1");
		this.<ServicoAlunoDAO>bean("servicoAlunoDAO").incluir(aluno);
		this.<ServicoDisciplinaDAO>bean("servicoDisciplinaDAO").incluir(disciplinaDeEstagio("EST1", "S"));
		for (String codigo : new String[] { "T1", "T2", "T3" }) {
			Ly_turma t = turma("EST1");
			t.setTurma(codigo);
			t.setCurso("ADM");
			t.setCurriculo("C1");
			t.setSerie("T3".equals(codigo) ? null : Short.valueOf((short) 1));
			t.setDt_inicio(new Date(System.currentTimeMillis() + dias * 24L * 3600 * 1000));
			this.<ServicoTurmaDAO>bean("servicoTurmaDAO").incluir(t);
		}
		Repositorio repositorio = bean("repositorio");
		repositorio.<Ly_unidade_ensino>buscarPorId("FAC", Ly_unidade_ensino.class).setTurmapref("N");
		repositorio.flush();
	}

	/** Pre-enrolment of 2030/1 by preferred class. */
	private static ConfigMatricula preferencial() {
		ConfigMatricula c = new ConfigMatricula();
		c.setAno("2030");
		c.setPeriodo("1");
		c.setTipomatricula("Pré-Matrícula");
		c.setPre_matricula_preferencial("S");
		return c;
	}

	/** The classes listed, in order of code. */
	private static String turmas(List<DataMap> linhas) {
		List<String> turmas = new ArrayList<String>();
		for (DataMap t : linhas)
			turmas.add(t.getString("turma"));
		Collections.sort(turmas);
		return turmas.toString();
	}


	/** Of curriculum C1's elective groups, only mandatory G1 is listed when the mandatory ones are asked for; both G1 and
	 *  the optional G2 otherwise. */
	@Test
	public void gruposEletivosObrigatorios() throws Exception {
		this.<AlunoON>bean("alunoON").incluirAluno(aluno(ALUNO)); // course ADM, shift MAN, curriculum C1
		Repositorio repositorio = bean("repositorio");
		for (String grupo : new String[] { "G1", "G2" }) {
			Ly_grupo_disciplina_esc g = new Ly_grupo_disciplina_esc();
			g.setGrupo(grupo);
			g.setDescricao("Grupo " + grupo);
			g.setAtivo("S");
			repositorio.inserir(g);
			Ly_grupo_eletivas e = new Ly_grupo_eletivas();
			e.setCurso("ADM");
			e.setTurno("MAN");
			e.setCurriculo("C1");
			e.setGrupo_disc(grupo);
			e.setObrigatorio("G1".equals(grupo) ? "S" : "N");
			repositorio.inserir(e);
		}
		repositorio.flush();
		DisciplinaON on = bean("disciplinaON");
		assertEquals("[G1]", grupos(on.listarGrupoEletivas("C1", "MAN", "ADM", true)));
		assertEquals("[G1, G2]", grupos(on.listarGrupoEletivas("C1", "MAN", "ADM", false)));
	}

	private static String grupos(List<GrupoEletivas> lista) {
		List<String> grupos = new ArrayList<String>();
		for (GrupoEletivas g : lista)
			grupos.add(g.getId().getGrupoDisc());
		return grupos.toString();
	}

	/** Entering grades, the student's online evaluation P2 is listed with its grade, the offline P1 is not; a class
	 *  code left out is refused. */
	@Test
	public void notasDasProvasOnline() throws Exception {
		alunoETurma();
		AvaliacaoON on = matriculaEProva();
		Ly_prova p2 = new Ly_prova();
		p2.setDisciplina("EST1");
		p2.setTurma("T1");
		p2.setAno(ANO);
		p2.setSemestre(SEM);
		p2.setProva("P2");
		p2.setNome("Prova 2");
		p2.setOrdem((short) 2);
		p2.setE_prova_base_rec("N");
		p2.setE_recuperacao("N");
		p2.setOn_line("S");
		p2.setPode_alterar_formula("N");
		on.incluirProva(p2);
		on.incluirOuAlterarNota(new Ly_nota(), notaP1("7"));
		Ly_nota n2 = notaP1("8");
		n2.setProva("P2");
		on.incluirOuAlterarNota(new Ly_nota(), n2);
		List<AlunosProvasNotasTD> alunos = on.listarAlunosENotas(null, "T1", "EST1", ANO, SEM, PapelUsuario.DOCENTE, null, null,
				TipoOperacao.LANCAR_NOTAS, false, false, true);
		assertEquals(1, alunos.size());
		List<String> notas = new ArrayList<String>();
		for (DataMap n : alunos.get(0).getListaProvasENotas())
			notas.add(n.getString("prova") + " " + new BigDecimal(n.getString("conceito")).intValue());
		assertEquals("[P2 8]", notas.toString());
		assertEquals(MensagemLyceum.getCampoObrigatorio("Código da Turma"), mensagemDaRecusa(() -> on.listarAlunosENotas(null, null, "EST1",
				ANO, SEM, PapelUsuario.DOCENTE, null, null, TipoOperacao.LANCAR_NOTAS, false, false, true)));
	}

	/** Slip 1, whose charge is in a pre-agreement in force, is refused for printing; slip 2, whose charge's pre-agreement was
	 *  cancelled, may be printed. */
	@Test
	public void boletoDeCobrancaPreAcordada() throws Exception {
		Ly_cobranca c1 = financeiro.cobranca(), c2 = financeiro.cobranca(2, 1);
		financeiro.contaBanco((short) 341, "0057", "123457", "Faculdade de Direito");
		financeiro.codigoMensalidade("S", "N");
		Ly_boleto segundo = ContextoFinanceiro.boleto((short) 341, "0057", "123457", 87654322L);
		segundo.setBoleto(2L);
		segundo.setCarteira("109");
		Long b1 = this.<ServicoBoletoDAO>bean("ServicoBoletoDAO").incluir(ContextoFinanceiro.boletoItau()).getBoleto();
		Long b2 = this.<ServicoBoletoDAO>bean("ServicoBoletoDAO").incluir(segundo).getBoleto();
		financeiro.itemDeMensalidade(c1, b1);
		financeiro.itemDeMensalidade(c2, b2);
		financeiro.registra(b1);
		financeiro.registra(b2);
		preAcordo(c1.getCobranca(), "N");
		preAcordo(c2.getCobranca(), "S");
		FinanceiroON on = bean("financeiroON");
		assertEquals(MensagemLyceum.get("aonline.secretariaVirtual.boleto.cobranca.preacordada"),
				mensagemDaRecusa(() -> on.validaBoletoParaImpressao("2010001", b1)));
		on.validaBoletoParaImpressao("2010001", b2);
	}

	/** A pre-agreement (stored) of student 2010001 and payer R1 in 2010/1 over the charge, cancelled or not. */
	private void preAcordo(Long cobranca, String cancelado) throws Exception {
		Repositorio repositorio = bean("repositorio");
		Ly_pre_acordo pa = new Ly_pre_acordo();
		pa.setData(ContextoFinanceiro.VENCIMENTO);
		pa.setDescricao("Pré-acordo");
		pa.setAluno("2010001");
		pa.setResp("R1");
		pa.setAno((short) 2010);
		pa.setPeriodo((byte) 1);
		pa.setCodigo_lanc("MENS");
		pa.setCancelado(cancelado);
		pa = repositorio.inserir(pa);
		Ly_pre_acordo_item item = new Ly_pre_acordo_item();
		item.setPre_acordo(pa.getPre_acordo());
		item.setCobranca(cobranca);
		item.setValor(new BigDecimal(100));
		repositorio.inserir(item);
		repositorio.flush();
	}

}
