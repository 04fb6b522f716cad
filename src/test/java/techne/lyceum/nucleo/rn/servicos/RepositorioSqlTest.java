package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;
import static techne.lyceum.DadosTeste.mapa;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Date;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.springframework.transaction.TransactionStatus;

import sqlserver.ProcedimentosBanco;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.DadosTeste;
import techne.lyceum.nucleo.rn.ServicoAlunoDAO;
import techne.lyceum.nucleo.rn.ServicoAulaDocenteDAO;
import techne.lyceum.nucleo.rn.ServicoBoletoDAO;
import techne.lyceum.nucleo.rn.ServicoConfiguracaoDAO;
import techne.lyceum.nucleo.rn.ServicoDisciplinaDAO;
import techne.lyceum.nucleo.rn.ServicoHorAulaDAO;
import techne.lyceum.nucleo.rn.ServicoNotaFiscalCodLancDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesNotaFiscalDAO;
import techne.lyceum.nucleo.rn.ServicoParamConfiguracaoDAO;
import techne.lyceum.nucleo.rn.ServicoTurmaDAO;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_aula_docente;
import techne.lyceum.nucleo.tabela.Ly_boleto;
import techne.lyceum.nucleo.tabela.Ly_candidato;
import techne.lyceum.nucleo.tabela.Ly_concurso;
import techne.lyceum.nucleo.tabela.Ly_configuracao;
import techne.lyceum.nucleo.tabela.Ly_histmatricula;
import techne.lyceum.nucleo.tabela.Ly_hor_aula;
import techne.lyceum.nucleo.tabela.Ly_hor_oper;
import techne.lyceum.nucleo.tabela.Ly_matricula;
import techne.lyceum.nucleo.tabela.Ly_nota_fiscal_cod_lanc;
import techne.lyceum.nucleo.tabela.Ly_opcoes_nota_fiscal;
import techne.lyceum.nucleo.tabela.Ly_param_configuracao;
import techne.lyceum.nucleo.tabela.Ly_turma;

/** Jobs whose existence checks and single-row reads give the framework's repository native SQL where others give it HQL
 *  (issue 38, item 4): the exams and candidates of a continuous selection process replicated to its second stage, a
 *  closed subject reopened in its elective group, a teacher's classes of assessment groups with their counts, a class's
 *  lessons passed to its new teacher, and the RPS sent with the student as the service's taker. */
public class RepositorioSqlTest extends ContextoAcademico {

	@Rule
	public TestName teste = new TestName();

	/** The RPS job commits in transactions of its own. */
	@Override
	protected boolean commitaDados() {
		return teste.getMethodName().equals("rpsComOAlunoTomadorEnviado");
	}

	/** The financial data (ContextoFinanceiro's), on this test's container and transaction. */
	private final ContextoFinanceiro financeiro = new ContextoFinanceiro() {
	};

	private Repositorio repositorio() throws Exception {
		return bean("repositorio");
	}

	/** The columns N, A and B of the row the query gives for :id (a count and two values). */
	private String contagem(String sql, Object id) throws Exception {
		DataMap d = consulta(sql, id);
		return d.get("N") + " " + d.get("A") + " " + d.get("B");
	}

	/** Selection process VEST in two stages, VEST-E1 (order 1) and VEST-E2 (order 2), each with area DIR; exam P1. */
	private void concursoEmDuasEtapas() throws Exception {
		DadosTeste.incluirConcurso("VEST-E2", "DIR");
		for (String concurso : new String[] { "VEST", "VEST-E1" }) {
			Ly_concurso c = new Ly_concurso();
			c.putAll(repositorio().buscarPorId("VEST-E2", Ly_concurso.class));
			c.setConcurso(concurso);
			repositorio().inserir(c);
			repositorio().flush();
			repositorio().executaSQL("INSERT INTO LY_AREA_CONCURSO (CONCURSO, AREA) VALUES (:c, 'DIR')", mapa("c", concurso));
		}
		repositorio().executaSQL("INSERT INTO LY_PROVA_VEST (PROVAVEST, DESCRICAO) VALUES ('P1', 'Redação')");
		for (Object[] etapa : new Object[][] { { "VEST-E1", 1 }, { "VEST-E2", 2 } })
			repositorio().executaSQL("INSERT INTO LY_CONCURSO_CONTINUO (CONCURSO, CONCURSO_PARCIAL, ORDEM, FACULTATIVO, PROVA_DESTINO, SUBSTITUI_NOTA)"
					+ " VALUES ('VEST', :parcial, :ordem, 'N', 'P1', 'N')", mapa("parcial", etapa[0], "ordem", etapa[1]));
	}

	/** The first stage's exams P1 and P2 are copied to the second; order 1 can't be replicated to. */
	@Test
	public void provasReplicadasNaSegundaEtapa() throws Exception {
		concursoEmDuasEtapas();
		repositorio().executaSQL("INSERT INTO LY_PROVA_VEST (PROVAVEST, DESCRICAO) VALUES ('P2', 'Matemática')");
		for (String prova : new String[] { "P1", "P2" }) {
			repositorio().executaSQL("INSERT INTO LY_PROVA_CONCURSO (CONCURSO, AREA, PROVAVEST, ETAPA, NO_QUESTOES_OBJ, NO_QUESTOES_DISSERT, DT_PROVA,"
					+ " OBRIGATORIO, ENEM, NOTA_MINIMA, NOTA_MAXIMA, PESO) VALUES ('VEST-E1', 'DIR', :p, '1', 10, 0, :data, 'S', 'N', 0, 10, 1)",
					mapa("p", prova, "data", new Date()));
		}
		final ProcessoSeletivoON on = bean("processoSeletivoON");
		on.replicarProva("VEST", "VEST-E2", (short) 2);
		assertEquals("2 P1 P2", contagem("SELECT COUNT(*) AS N, MIN(PROVAVEST) AS A, MAX(PROVAVEST) AS B FROM LY_PROVA_CONCURSO"
				+ " WHERE CONCURSO = :id", "VEST-E2"));
		assertEquals("ServicoProvaConcursoDAO.replicaProvas.replicar.orderm.1", mensagemDaRecusa(() -> on.replicarProva("VEST", "VEST-E1", (short) 1)));
	}

	/** Of students 2030001 and 2030002, candidates of mock process VEST (a mock candidate has its student's code), only
	 *  2030001 was called in the first stage: 2030001 alone goes on to the second. */
	@Test
	public void candidatoConvocadoReplicadoNaSegundaEtapa() throws Exception {
		concursoEmDuasEtapas();
		repositorio().executaSQL("UPDATE LY_CONCURSO SET SIMULADO = 'S'");
		Ly_aluno ana = aluno(ALUNO);
		for (String codigo : new String[] { ALUNO, "2030002" }) {
			Ly_aluno a = new Ly_aluno();
			a.putAll(ana);
			a.setAluno(codigo);
			if (!codigo.equals(ALUNO))
				a.setPessoa(pessoa("Bruno Reis").getPessoa());
			this.<ServicoAlunoDAO>bean("servicoAlunoDAO").incluir(a);
			Ly_candidato c = DadosTeste.candidato("VEST", "DIR", null);
			c.setCandidato(codigo);
			c.setAluno(codigo);
			c.setEtapa_ingresso((short) 1);
			c.setDesclassificado("N");
			for (String flag : "inscr_internet fumante curso_superior".split(" "))
				c.put(flag, "N");
			repositorio().inserir(c);
		}
		repositorio().flush();
		repositorio().executaSQL("INSERT INTO LY_CONVOCADOS_VEST (CONCURSO, CURSO_VEST, CANDIDATO, CHAMADA, MATRICULADO, ORDEM, AJUSTE_VAGAS)"
				+ " VALUES ('VEST-E1', 'DIR', :aluno, 1, 'N', 1, 'N')", mapa("aluno", ALUNO));
		this.<ProcessoSeletivoON>bean("processoSeletivoON").replicaCandidato("VEST", "VEST-E2", (short) 2);
		assertEquals("1 2030001 2030001", contagem("SELECT COUNT(*) AS N, MIN(CANDIDATO) AS A, MAX(CANDIDATO) AS B FROM LY_CANDIDATO"
				+ " WHERE CONCURSO = :id", "VEST-E2"));
	}

	/** EST1 and EST2, closed in elective groups G1 and G2, reopen: the curriculum lists both in group G1, so EST1 keeps
	 *  its group and EST2's is cleared; with no student the reopening is refused. */
	@Test
	public void reaberturaMantemGrupoEletivoDaGrade() throws Exception {
		alunoETurma();
		this.<ServicoDisciplinaDAO>bean("servicoDisciplinaDAO").incluir(disciplinaDeEstagio("EST2", "S"));
		this.<ServicoTurmaDAO>bean("servicoTurmaDAO").incluir(turma("EST2"));
		Ly_histmatricula est1 = historico(ALUNO, "EST1", "Aprovado"), est2 = new Ly_histmatricula();
		est2.putAll(est1);
		est2.setDisciplina("EST2");
		est2.setGrupo_eletiva("G2");
		repositorio().inserir(est2);
		est1.setGrupo_eletiva("G1");
		repositorio().flush();
		repositorio().executaSQL("INSERT INTO LY_GRUPO_DISCIPLINA_ESC (GRUPO, DESCRICAO, ATIVO) VALUES ('G1', 'Optativas', 'S')");
		repositorio().executaSQL("INSERT INTO LY_GRUPO_ELETIVAS (CURSO, TURNO, CURRICULO, GRUPO_DISC) VALUES ('ADM', 'MAN', 'C1', 'G1')");
		for (String disciplina : new String[] { "EST1", "EST2" }) {
			repositorio().executaSQL("INSERT INTO LY_GRUPO_ASSOC_DISCIPLINA (GRUPO, DISCIPLINA) VALUES ('G1', :d)", mapa("d", disciplina));
			repositorio().executaSQL("INSERT INTO LY_GRADE_ELETIVAS (CURSO, TURNO, CURRICULO, GRUPO_DISC, DISCIPLINA) VALUES ('ADM', 'MAN', 'C1', 'G1', :d)",
					mapa("d", disciplina));
		}
		final AlunoON on = bean("alunoON");
		for (String disciplina : new String[] { "EST1", "EST2" })
			on.desfazFechamentoPeriodoLetivoAlunoDisciplinas((short) 2030, (byte) 1, disciplina, "T1", ALUNO);
		assertEquals("2 1 G1", contagem("SELECT COUNT(*) AS N, COUNT(GRUPO_ELETIVA) AS A, MAX(GRUPO_ELETIVA) AS B FROM LY_MATRICULA"
				+ " WHERE ALUNO = :id", ALUNO));
		assertEquals("Campo obrigatório não informado: aluno.",
				mensagemDaRecusa(() -> on.desfazFechamentoPeriodoLetivoAlunoDisciplinas((short) 2030, (byte) 1, "EST1", "T1", null)));
	}

	/** Teacher Maria's classes T1 of EST1 and EST2, each subject with an exam in an assessment group, with their counts:
	 *  student 2030001 enrolled in EST1 and withdrawn from EST2; with no teacher the list is refused. */
	@Test
	public void turmasDoDocenteComAlunosETrancados() throws Exception {
		this.<ServicoAlunoDAO>bean("servicoAlunoDAO").incluir(aluno(ALUNO));
		Long maria = docente("Maria Prado").getNum_func();
		for (String disciplina : new String[] { "EST1", "EST2" }) {
			this.<ServicoDisciplinaDAO>bean("servicoDisciplinaDAO").incluir(disciplinaDeEstagio(disciplina, "S"));
			Ly_turma turma = turma(disciplina);
			turma.setNum_func(maria);
			this.<ServicoTurmaDAO>bean("servicoTurmaDAO").incluir(turma);
			repositorio().executaSQL("INSERT INTO LY_PROVA_DISCIP (DISCIPLINA, PROVA, DESCRICAO, ORDEM, ON_LINE, PODE_ALTERAR_FORMULA, E_RECUPERACAO,"
					+ " E_PROVA_BASE_REC) VALUES (:d, 'P1', 'Prova 1', 1, 'N', 'N', 'N', 'N')", mapa("d", disciplina));
			repositorio().executaSQL("INSERT INTO LY_GRUPO_PROVAS (DISCIPLINA, PROVA_OFICIAL, GRUPO) VALUES (:d, 'P1', 'G1')", mapa("d", disciplina));
			Ly_matricula m = new Ly_matricula();
			m.setAluno(ALUNO);
			m.setDisciplina(disciplina);
			m.setTurma("T1");
			m.setAno((short) 2030);
			m.setSemestre((byte) 1);
			m.setSit_matricula(disciplina.equals("EST1") ? "Matriculado" : "Trancado");
			m.setCobranca_sep("N");
			m.setDt_ultalt(new Date());
			repositorio().inserir(m);
		}
		repositorio().flush();
		final DisciplinaON on = bean("disciplinaON");
		List<DataMap> turmas = on.listarTurmasDocenteGrupoAvaliacao(maria, null);
		StringBuilder s = new StringBuilder();
		for (DataMap turma : turmas)
			s.append(turma.get("codDisciplina") + " " + turma.get("numeroAlunos") + " " + turma.get("numeroAlunosCancelados") + "; ");
		assertEquals("EST1 1 0; EST2 0 1; ", s.toString());
		assertEquals("Campo obrigatório não informado: código do docente..",
				mensagemDaRecusa(() -> on.listarTurmasDocenteGrupoAvaliacao(null, null)));
	}

	/** Class T1 of EST1 passes from teacher Carlos to Maria, who has no lessons in it: Carlos's two lessons (day 2, lessons
	 *  1 and 2) become hers; a class with no code is refused. */
	@Test
	public void aulasPassamAoNovoDocenteDaTurma() throws Exception {
		this.<ServicoAlunoDAO>bean("servicoAlunoDAO").incluir(aluno(ALUNO));
		this.<ServicoDisciplinaDAO>bean("servicoDisciplinaDAO").incluir(disciplinaDeEstagio("EST1", "S"));
		Long carlos = docente("Carlos Lima").getNum_func(), maria = docente("Maria Prado").getNum_func();
		Ly_turma velha = turma("EST1");
		velha.setNum_func(carlos);
		this.<ServicoTurmaDAO>bean("servicoTurmaDAO").incluir(velha);
		for (short aula = 1; aula <= 2; aula++) {
			Ly_hor_aula horario = new Ly_hor_aula();
			horario.setTurno("MAN");
			horario.setFaculdade("FAC");
			horario.setDia_semana((byte) 2);
			horario.setAula(aula);
			horario.setHoraini_aula(INICIO);
			horario.setHorafim_aula(INICIO);
			Ly_hor_oper oper = new Ly_hor_oper();
			oper.putAll(horario);
			repositorio().inserir(oper);
			repositorio().flush();
			horario.setDisciplina("EST1");
			horario.setTurma("T1");
			horario.setAno((short) 2030);
			horario.setSemestre((byte) 1);
			this.<ServicoHorAulaDAO>bean("ServicoHorAulaDAO").incluir(horario);
			Ly_aula_docente licao = new Ly_aula_docente();
			licao.putAll(horario);
			licao.setNum_func(carlos);
			licao.setData_inicio(INICIO);
			licao.setData_fim(FIM);
			this.<ServicoAulaDocenteDAO>bean("ServicoAulaDocenteDAO").incluir(licao);
		}
		repositorio().flush();
		final Ly_turma nova = new Ly_turma();
		nova.putAll(velha);
		nova.setNum_func(maria);
		final CurriculoON on = bean("curriculoON");
		on.alterarTurma(velha, nova, INICIO, false, null, false, false, false, null, null, true);
		assertEquals("2 " + maria + " " + maria, contagem("SELECT COUNT(*) AS N, MIN(NUM_FUNC) AS A, MAX(NUM_FUNC) AS B FROM LY_AULA_DOCENTE"
				+ " WHERE TURMA = :id", "T1"));
		nova.setTurma(null);
		assertEquals("Campo obrigatório não informado: Código da Turma.",
				mensagemDaRecusa(() -> on.alterarTurma(velha, nova, INICIO, false, null, false, false, false, null, null, true)));
	}

	/** Period 2010/1, student Bruno (CPF given) with payer Ana (none), campus CAMPUS sending series A of service 101, and two
	 *  slips of 100 with RPS 7 and 8 of the student's two charges, stored; the slips. */
	private Long[] boletosComRps() throws Exception {
		Long[] boletos = new Long[2];
		financeiro.periodo();
		financeiro.aluno("2010001", financeiro.pessoa("Bruno Lima", "11144477735", null));
		financeiro.responsavel("R1", financeiro.pessoa("Ana Lima", null, null));
		repositorio().executaSQL("UPDATE LY_UNIDADE_FISICA SET CGC = '11222333000181', CCM = '555', FONE = '(21) 2222-3333' WHERE UNIDADE_FIS = 'CAMPUS'");
		Ly_opcoes_nota_fiscal o = new Ly_opcoes_nota_fiscal();
		o.setFaculdade("CAMPUS");
		o.setTipo("U");
		o.setNota_fiscal(1L);
		o.setNota_fiscal_serie("A");
		o.setSituacao("1");
		o.setCobranca("N");
		this.<ServicoOpcoesNotaFiscalDAO>bean("ServicoOpcoesNotaFiscalDAO").incluir(o);
		financeiro.codigoMensalidade("S", "S");
		Ly_nota_fiscal_cod_lanc l = new Ly_nota_fiscal_cod_lanc();
		l.setCodigo_lanc("MENS");
		l.setFaculdade("CAMPUS");
		l.setTipo("U");
		l.setNota_fiscal_serie("A");
		l.setCodigo_servico(101L);
		l.setIncentivo_fiscal("N");
		this.<ServicoNotaFiscalCodLancDAO>bean("servicoNotaFiscalCodLancDAO").incluir(l);
		Ly_configuracao cfg = new Ly_configuracao();
		cfg.setConfiguracao("CONFIGNFSE");
		cfg = this.<ServicoConfiguracaoDAO>bean("servicoConfiguracaoDAO").incluir(cfg);
		for (String[] par : new String[][] { { "usuario", "42" }, { "senha", "segredo" } }) {
			Ly_param_configuracao param = new Ly_param_configuracao();
			param.setChave(cfg.getChave());
			param.setNome(par[0]);
			param.setValor_texto(par[1]);
			this.<ServicoParamConfiguracaoDAO>bean("servicoParamConfiguracaoDAO").incluir(param);
		}
		financeiro.contaBanco((short) 1, "1", "1", "Faculdade");
		for (int i = 0; i < 2; i++) {
			Ly_boleto b = ContextoFinanceiro.boleto((short) 1, "1", "1", i + 1L);
			b.setNumero_rps(7L + i);
			b.setData_emissao_rps(ContextoFinanceiro.VENCIMENTO);
			b.setValor_servico_rps(new BigDecimal(100));
			b.setValor_iss(new BigDecimal(5));
			for (String n : new String[] { "valor_pis", "valor_cofins", "valor_inss", "valor_ir", "valor_csll", "valor_deducao_rps" })
				b.put(n, BigDecimal.ZERO);
			boletos[i] = this.<ServicoBoletoDAO>bean("ServicoBoletoDAO").incluir(b).getBoleto();
			financeiro.itemDeMensalidade(financeiro.cobranca(i + 1, i + 1), boletos[i]);
		}
		return boletos;
	}

	/** The customer's entry point a_ALTERA_RESP_FIES that makes the student the service's taker in place of the payer. */
	public static ResultSet tomadorEhOAluno(Connection con, String unidade, String tipo, BigDecimal cobranca, String resp, String serie,
			String substitui) {
		return ProcedimentosBanco.aAlteraRespFies(con, unidade, tipo, cobranca, resp, serie, "S");
	}

	/** Two slips with RPS 7 and 8 of student Bruno (CPF given), whose payer Ana has no CPF: with the customer's entry
	 *  point making the student the taker, both are sent, NFS-e 7 and 8. */
	@Test
	public void rpsComOAlunoTomadorEnviado() throws Exception {
		pontoDeEntradaRespFies(getClass().getName() + ".tomadorEhOAluno");
		try {
			Long[] boletos;
			TransactionStatus t = container().beginTransaction();
			try {
				boletos = boletosComRps();
			} finally {
				container().commitOrRollback(t);
			}
			ConfiguracaoON on = bean("configuracaoON");
			Date emissao = ContextoFinanceiro.VENCIMENTO;
			String log = on.executaProcessoEnvioRps(null, on, "usuario", "U", new Date(emissao.getTime() - 1000), new Date(emissao.getTime() + 1000),
					new Date(), false, false, false, null, null, "CAMPUS", null, null, null, null, null, null, "A").getString("log");
			ServicoBoletoDAO dao = bean("ServicoBoletoDAO");
			assertEquals(log, "7 8", dao.obter(boletos[0]).getNumero_nfe() + " " + dao.obter(boletos[1]).getNumero_nfe());
		} finally {
			pontoDeEntradaRespFies("sqlserver.ProcedimentosBanco.aAlteraRespFies");
		}
	}

	/** Points the procedure a_ALTERA_RESP_FIES at the Java method given (class.method), in a transaction of its own. */
	private void pontoDeEntradaRespFies(String metodo) throws Exception {
		TransactionStatus t = container().beginTransaction();
		try {
			repositorio().executaSQL("DROP ALIAS A_ALTERA_RESP_FIES");
			repositorio().executaSQL("CREATE ALIAS A_ALTERA_RESP_FIES FOR \"" + metodo + "\"");
		} finally {
			container().commitOrRollback(t);
		}
	}
}
