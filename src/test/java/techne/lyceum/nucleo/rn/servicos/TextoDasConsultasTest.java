/*
 * Integration tests for the text of queries reached through the facade beans (the *ON classes),
 * run with Enclosed so each nested class is a separate fixture: Financeiro builds on
 * ContextoFinanceiro and Academico on ContextoAcademico. Each test stores rows through the
 * repository bean, DAO beans and raw SQL, then flushes so the facade's queries see them. It then
 * calls a facade and checks the rows, counts or sums it returns, and usually also checks one
 * refusal for a missing argument through mensagemDaRecusa. Only rpsComOAlunoTomadorEnviado
 * commits, chosen by commitaDados from the TestName rule. That test also repoints the database
 * alias A_ALTERA_RESP_FIES and restores it in a finally block.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static techne.lyceum.DadosTeste.mapa;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Date;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.experimental.runners.Enclosed;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.springframework.transaction.TransactionStatus;

import sqlserver.ProcedimentosBanco;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.hades.nucleo.tabela.Hd_pais;
import techne.lyceum.DadosTeste;
import techne.lyceum.configuracoes.ConfigMatricula;
import techne.lyceum.nucleo.rn.ServicoAlunoDAO;
import techne.lyceum.nucleo.rn.ServicoAulaDocenteDAO;
import techne.lyceum.nucleo.rn.ServicoBoletoDAO;
import techne.lyceum.nucleo.rn.ServicoConcursoAgendaDAO;
import techne.lyceum.nucleo.rn.ServicoConfiguracaoDAO;
import techne.lyceum.nucleo.rn.ServicoDisciplinaDAO;
import techne.lyceum.nucleo.rn.ServicoGradeDAO;
import techne.lyceum.nucleo.rn.ServicoHorAulaDAO;
import techne.lyceum.nucleo.rn.ServicoMatriculaDAO;
import techne.lyceum.nucleo.rn.ServicoNotaFiscalCodLancDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesNotaFiscalDAO;
import techne.lyceum.nucleo.rn.ServicoParamConfiguracaoDAO;
import techne.lyceum.nucleo.rn.ServicoTurmaDAO;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_aula_docente;
import techne.lyceum.nucleo.tabela.Ly_boleto;
import techne.lyceum.nucleo.tabela.Ly_candidato;
import techne.lyceum.nucleo.tabela.Ly_concurso;
import techne.lyceum.nucleo.tabela.Ly_concurso_agenda;
import techne.lyceum.nucleo.tabela.Ly_configuracao;
import techne.lyceum.nucleo.tabela.Ly_docente;
import techne.lyceum.nucleo.tabela.Ly_docente_unidade;
import techne.lyceum.nucleo.tabela.Ly_histmatricula;
import techne.lyceum.nucleo.tabela.Ly_hor_aula;
import techne.lyceum.nucleo.tabela.Ly_hor_oper;
import techne.lyceum.nucleo.tabela.Ly_instituicao;
import techne.lyceum.nucleo.tabela.Ly_matricula;
import techne.lyceum.nucleo.tabela.Ly_nota_fiscal_cod_lanc;
import techne.lyceum.nucleo.tabela.Ly_opcoes;
import techne.lyceum.nucleo.tabela.Ly_opcoes_nota_fiscal;
import techne.lyceum.nucleo.tabela.Ly_param_configuracao;
import techne.lyceum.nucleo.tabela.Ly_tipo_instituicao;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.nucleo.tabela.Ly_turmaId;
import techne.lyceum.nucleo.tabela.Ly_turma_docente;
import techne.lyceum.nucleo.td.FiltroResumoFinanceiroTD;

/** Slips in checks' arguments and in the text of queries, each mend through its facade: the RPS sending's
 *  required-field checks with their arguments swapped; missing spaces in the selection process's agenda and the
 *  removed slips; LY_TURMA_DOCENTE.CHAVE unqualified beside LY_OPCOES_FOLHA; native SQL given to the framework
 *  repository's existeRegistro and buscarResultadoUnicoMap, which took HQL only; HQL that didn't translate (the
 *  institutions' flex field, the enrolment context's subject). */
@RunWith(Enclosed.class)
public class TextoDasConsultasTest {

	/**
	 * Fixture for the finance-side tests; periodo, aluno, responsavel, pessoa, contaBanco, boleto,
	 * cobranca and the dates VENCIMENTO and MARCO come from ContextoFinanceiro.
	 */
	public static class Financeiro extends ContextoFinanceiro {

		/**
		 * JUnit sets this rule before each test, so commitaDados can tell which test is running; a
		 * rule field must be public to be picked up.
		 */
		@Rule
		public TestName teste = new TestName();

		/** The RPS job commits in transactions of its own. */
		@Override
		protected boolean commitaDados() {
			// The match is on the exact method name, so renaming that test without changing this
			// string makes it run uncommitted, and the job's own transactions would no longer see
			// its data.
			return teste.getMethodName().equals("rpsComOAlunoTomadorEnviado");
		}

		/**
		 * Looks the bean up on every call instead of caching it, so each test gets whatever the
		 * container currently holds.
		 */
		private Repositorio repositorio() throws Exception {
			return bean("repositorio");
		}

		/** ServicoEnvioRpsImpl's required-field checks, their arguments in order: the RPS sending of campus CAMPUS
		 *  without a series is refused before anything is read. */
		@Test
		public void envioDeRpsSemSerieRecusado() throws Exception {
			// Nothing is stored beforehand, so the expected message can only come from a check
			// made before any read.
			final ConfiguracaoON on = bean("configuracaoON");
			// The series is the last argument (the committing test passes "A" there); with null
			// there the refusal must name Série, which it does only if the check reads its
			// arguments in the right order.
			assertEquals("Campo obrigatório não informado: Série.", mensagemDaRecusa(() -> on.executaProcessoEnvioRps(null, on, "usuario", "U",
					VENCIMENTO, VENCIMENTO, new Date(), false, false, false, null, null, "CAMPUS", null, null, null, null, null, null, null)));
		}

		/** ServicoConcursoAgendaDAOImpl's spaces before the flex filters and the places clause: slots 1 (no places)
		 *  and 2 (five places) of process VEST at unit FAC, both of flex field 10 "Manhã": both listed by the field, none by
		 *  another value, only slot 2 when the places are checked. The places are checked through the DAO bean
		 *  servicoConcursoAgendaDAO itself: its facade ProcessoSeletivoON.listarConcursoAgenda always passes
		 *  verificaVagas=false, so the places clause is reached by no facade. */
		@Test
		public void agendaDoConcursoFiltradaPeloUltimoCampoFlexivelEPelasVagas() throws Exception {
			// Selection process VEST with area EXATAS, created by the shared test data helper.
			DadosTeste.incluirConcurso("VEST", "EXATAS");
			// Unit FAC stored as an institution with no country, city or flex field, so the agenda
			// rows below have a unit to point at.
			instituicao("FAC", null, null, null);
			// Two slots, horario_prova 1 and 2, identical except for their places.
			for (long horario = 1; horario <= 2; horario++) {
				Ly_concurso_agenda a = new Ly_concurso_agenda();
				a.setConcurso("VEST");
				a.setHorario_prova(horario);
				a.setData(VENCIMENTO);
				a.setHora_inicio(VENCIMENTO);
				a.setUnidade("FAC");
				// Slot 1 gets 0 places and slot 2 gets 5, so only slot 2 survives the places
				// clause.
				a.setNum_vagas(horario == 1 ? 0L : 5L);
				// Both slots carry the same flex field 10 value, so the flex filter alone cannot
				// tell them apart.
				a.setFl_field_10("Manhã");
				repositorio().inserir(a);
			}
			// Flushes so the inserts reach the database before the facade's query runs.
			repositorio().flush();
			ProcessoSeletivoON on = bean("processoSeletivoON");
			// The eleventh argument is the flex field 10 value; "Manhã" matches both slots, giving
			// 2.
			assertEquals(2, on.listarConcursoAgenda("VEST", null, null, null, null, null, null, null, null, null, "Manhã").size());
			// A value that neither slot has must give an empty list, which shows the flex filter
			// is really applied.
			assertEquals(0, on.listarConcursoAgenda("VEST", null, null, null, null, null, null, null, null, null, "Tarde").size());
			// The fourteenth argument, true, turns on the places check; the facade cannot pass it,
			// so the DAO bean is called directly.
			List<Ly_concurso_agenda> comVagas = this.<ServicoConcursoAgendaDAO>bean("servicoConcursoAgendaDAO").listarConcursoAgenda("VEST",
					null, null, null, null, null, null, null, null, null, "Manhã", null, null, true, false, false);
			assertEquals(1, comVagas.size());
			// The one remaining slot must be slot 2, the one with 5 places.
			assertEquals(Long.valueOf(2), comVagas.get(0).getHorario_prova());
		}

		/** ServicoBoletoImpl's space after the special plans' period: two slips of payer R1 (of plan 2010/1) removed
		 *  with items of 100 and 80: listed between dates of the period, with their values; neither student nor payer is
		 *  refused. */
		@Test
		public void boletosRemovidosEntreDatas() throws Exception {
			// Student and payer come from the context helper; the payer's code R1 is used in the
			// filter below.
			alunoEResponsavel();
			// Payment plan of period 2010/1, the period whose dates the filter spans.
			repositorio().inserir(planoDePagamento(2010, 1));
			contaBanco((short) 341, "0057", "123457", "Faculdade de Direito");
			ServicoBoletoDAO boletos = bean("ServicoBoletoDAO");
			// incluir returns the stored slip, whose generated number is then used to key the
			// removed items.
			Long b1 = boletos.incluir(boleto((short) 341, "0057", "123457", 1L)).getBoleto();
			Long b2 = boletos.incluir(boleto((short) 341, "0057", "123457", 2L)).getBoleto();
			// Removed items go in by raw SQL with the two generated slip numbers joined into the
			// text; item 1 of each, worth 100 and 80.
			repositorio().executaSQL("INSERT INTO LY_ITEM_BOLETO_REMOVIDO (BOLETO, ITEM_BOLETO, DT_VENC, VALOR) VALUES (" + b1
					+ ", 1, '2010-01-01', 100), (" + b2 + ", 1, '2010-01-01', 80)");
			final FinanceiroON on = bean("financeiroON");
			// Filter with only the payer (second argument) and the date range from VENCIMENTO to
			// MARCO.
			List<DataMap> removidos = on.listarBoletosRemovidos(new FiltroResumoFinanceiroTD(null, "R1", null, null, VENCIMENTO, MARCO));
			assertEquals(2, removidos.size());
			BigDecimal total = BigDecimal.ZERO;
			for (DataMap r : removidos)
				total = total.add(r.getBigDecimal("Valor"));
			// compareTo is used because BigDecimal.equals also compares scale: 180 and 180.00 are
			// equal by compareTo but not by equals.
			assertEquals(0, new BigDecimal(180).compareTo(total));
			// With neither student nor payer given, the facade refuses with this message key.
			assertEquals("secretaria.atendimento.financeiro.selecione.aluno.ou.responsavel", mensagemDaRecusa(
					() -> on.listarBoletosRemovidos(new FiltroResumoFinanceiroTD(null, null, null, null, VENCIMENTO, MARCO))));
		}

		/** BuscarResultadoUnicoMap given SQL: ServicoEnvioRpsImpl.buscaDadosTomadorAluno: two slips with RPS 7 and 8
		 *  of student Bruno (CPF given), whose payer Ana has no CPF: with the customer's entry point making the student the
		 *  taker, both are sent, NFS-e 7 and 8. The data and the job commit (commitaDados: ContextoLyceum deletes the new
		 *  rows after the test); the entry point is pointed back at its stand-in in finally. */
		@Test
		public void rpsComOAlunoTomadorEnviado() throws Exception {
			// The outer try makes sure the alias is restored even if the sending or an assertion
			// fails.
			try {
				// getClass().getName() gives the nested class's binary name (with '$'), which the
				// database needs in order to find the static method tomadorEhOAluno.
				pontoDeEntradaRespFies(getClass().getName() + ".tomadorEhOAluno");
				Long[] boletos;
				// The data is stored in its own transaction and committed, because the RPS job
				// reads it from transactions of its own.
				TransactionStatus t = container().beginTransaction();
				try {
					boletos = boletosComRps();
				} finally {
					// Commits, or rolls back if boletosComRps threw, before the job starts.
					container().commitOrRollback(t);
				}
				ConfiguracaoON on = bean("configuracaoON");
				Date emissao = VENCIMENTO;
				// The emission window runs from one second before VENCIMENTO to one second after,
				// so both slips (emitted at VENCIMENTO) fall inside it.
				String log = on.executaProcessoEnvioRps(null, on, "usuario", "U", new Date(emissao.getTime() - 1000), new Date(emissao.getTime() + 1000),
						new Date(), false, false, false, null, null, "CAMPUS", null, null, null, null, null, null, "A").getString("log");
				ServicoBoletoDAO dao = bean("ServicoBoletoDAO");
				// The job's log is the assertion message, so a failure shows why a slip was
				// skipped; the NFS-e numbers must be 7 and 8, matching RPS 7 and 8.
				assertEquals(log, "7 8", dao.obter(boletos[0]).getNumero_nfe() + " " + dao.obter(boletos[1]).getNumero_nfe());
			} finally {
				// Points the alias back at ProcedimentosBanco.aAlteraRespFies so later tests use
				// the usual procedure.
				pontoDeEntradaRespFies("sqlserver.ProcedimentosBanco.aAlteraRespFies");
			}
		}

		/** ServicoInstituicaoImpl's HQL with the flex field: institutions FAC1 (no country nor city, flex field 1
		 *  "Federal"), FAC2 (of city RJ) and FAC3 (of Argentina, flex field 1 "Extranjera"): Brazil's lists FAC1 and FAC2,
		 *  Argentina's FAC3, each with its flex field. */
		@Test
		public void instituicoesDoPaisComCampoFlexivel() throws Exception {
			// Called for its side effect of storing the city CIDADE, which FAC2 names below.
			pessoa("Ana Lima", null, null); // stores city RJ
			// Country codes 1 and 2, which are passed as the fourth argument of
			// listarInstituicoes.
			for (String[] p : new String[][] { { "1", "BRASIL" }, { "2", "ARGENTINA" } }) {
				Hd_pais pais = new Hd_pais();
				pais.setPais(p[0]);
				pais.setNome(p[1]);
				repositorio().inserir(pais);
			}
			// FAC1 has no country and no city, yet the expected result lists it under Brazil.
			instituicao("FAC1", null, null, "Federal");
			instituicao("FAC2", null, CIDADE, null);
			instituicao("FAC3", "ARGENTINA", null, "Extranjera");
			repositorio().flush();
			InstituicaoON on = bean("instituicaoON");
			// The fourth argument is the country code; the rest are left unset.
			List<DataMap> brasil = on.listarInstituicoes(null, null, null, "1", null, null, null, null, null, null, null);
			assertEquals(2, brasil.size());
			// The order is asserted, so the query must list FAC1 before FAC2, and the flex field
			// must come back under the key FL_FIELD_01.
			assertEquals("FAC1 Federal", brasil.get(0).getString("outraFaculdade") + " " + brasil.get(0).getString("FL_FIELD_01"));
			// FAC2 has no flex field, so only its code is checked.
			assertEquals("FAC2", brasil.get(1).getString("outraFaculdade"));
			List<DataMap> argentina = on.listarInstituicoes(null, null, null, "2", null, null, null, null, null, null, null);
			assertEquals(1, argentina.size());
			assertEquals("FAC3 Extranjera", argentina.get(0).getString("outraFaculdade") + " " + argentina.get(0).getString("FL_FIELD_01"));
		}

		/** Period 2010/1, student Bruno (CPF given) with payer Ana (none), campus CAMPUS sending series A of service 101, and two
		 *  slips of 100 with RPS 7 and 8 of the student's two charges, stored; the slips. */
		private Long[] boletosComRps() throws Exception {
			Long[] boletos = new Long[2];
			// Period 2010/1 from the context.
			periodo();
			// The student's person has a CPF and the payer's has none, which is why the entry
			// point must make the student the taker.
			aluno("2010001", pessoa("Bruno Lima", "11144477735", null));
			responsavel("R1", pessoa("Ana Lima", null, null));
			// Gives unit CAMPUS the tax number, municipal registration and phone that the RPS
			// sending reads.
			repositorio().executaSQL("UPDATE LY_UNIDADE_FISICA SET CGC = '11222333000181', CCM = '555', FONE = '(21) 2222-3333' WHERE UNIDADE_FIS = 'CAMPUS'");
			// Invoice options of CAMPUS for type U, series A, with invoice counter 1 and situation
			// 1.
			Ly_opcoes_nota_fiscal o = new Ly_opcoes_nota_fiscal();
			o.setFaculdade("CAMPUS");
			o.setTipo("U");
			o.setNota_fiscal(1L);
			o.setNota_fiscal_serie("A");
			o.setSituacao("1");
			o.setCobranca("N");
			this.<ServicoOpcoesNotaFiscalDAO>bean("ServicoOpcoesNotaFiscalDAO").incluir(o);
			// Charge-code setup from the context; the code MENS is then linked to service 101 of
			// series A below.
			codigoMensalidade("S", "S");
			Ly_nota_fiscal_cod_lanc l = new Ly_nota_fiscal_cod_lanc();
			l.setCodigo_lanc("MENS");
			l.setFaculdade("CAMPUS");
			l.setTipo("U");
			l.setNota_fiscal_serie("A");
			l.setCodigo_servico(101L);
			l.setIncentivo_fiscal("N");
			this.<ServicoNotaFiscalCodLancDAO>bean("servicoNotaFiscalCodLancDAO").incluir(l);
			// incluir returns the stored configuration, whose generated key the parameters below
			// must carry.
			Ly_configuracao cfg = new Ly_configuracao();
			cfg.setConfiguracao("CONFIGNFSE");
			cfg = this.<ServicoConfiguracaoDAO>bean("servicoConfiguracaoDAO").incluir(cfg);
			// Two parameters of the configuration CONFIGNFSE, stored by name and text value.
			for (String[] par : new String[][] { { "usuario", "42" }, { "senha", "segredo" } }) {
				Ly_param_configuracao param = new Ly_param_configuracao();
				param.setChave(cfg.getChave());
				param.setNome(par[0]);
				param.setValor_texto(par[1]);
				this.<ServicoParamConfiguracaoDAO>bean("servicoParamConfiguracaoDAO").incluir(param);
			}
			contaBanco((short) 1, "1", "1", "Faculdade");
			// Two slips: i = 0 and 1 give RPS 7 and 8, each worth 100 with ISS 5.
			for (int i = 0; i < 2; i++) {
				Ly_boleto b = boleto((short) 1, "1", "1", i + 1L);
				b.setNumero_rps(7L + i);
				b.setData_emissao_rps(VENCIMENTO);
				b.setValor_servico_rps(new BigDecimal(100));
				b.setValor_iss(new BigDecimal(5));
				// The remaining tax columns are set by column name to zero, so none is left null.
				for (String n : new String[] { "valor_pis", "valor_cofins", "valor_inss", "valor_ir", "valor_csll", "valor_deducao_rps" })
					b.put(n, BigDecimal.ZERO);
				boletos[i] = this.<ServicoBoletoDAO>bean("ServicoBoletoDAO").incluir(b).getBoleto();
				// Ties each slip to a monthly item of a charge numbered i + 1.
				itemDeMensalidade(cobranca(i + 1, i + 1), boletos[i]);
			}
			return boletos;
		}

		/** The customer's entry point a_ALTERA_RESP_FIES that makes the student the service's taker in place of the payer. */
		public static ResultSet tomadorEhOAluno(Connection con, String unidade, String tipo, BigDecimal cobranca, String resp, String serie,
				String substitui) {
			// Forwards every argument unchanged except the last, which is forced to "S" whatever
			// substitui holds.
			return ProcedimentosBanco.aAlteraRespFies(con, unidade, tipo, cobranca, resp, serie, "S");
		}

		/** Points the procedure a_ALTERA_RESP_FIES at the Java method given (class.method), in a transaction of its own. */
		private void pontoDeEntradaRespFies(String metodo) throws Exception {
			// Runs in its own committed transaction so the alias change holds outside the test's
			// transaction.
			TransactionStatus t = container().beginTransaction();
			try {
				// Dropped first because creating an alias that already exists would fail.
				repositorio().executaSQL("DROP ALIAS IF EXISTS A_ALTERA_RESP_FIES");
				// The method name is quoted because it contains dots and, for a nested class, a
				// '$'.
				repositorio().executaSQL("CREATE ALIAS A_ALTERA_RESP_FIES FOR \"" + metodo + "\"");
			} finally {
				container().commitOrRollback(t);
			}
		}

		/** An institution (stored) of type Privada, of the country, city and flex field 1 given. */
		private void instituicao(String codigo, String pais, String municipio, String flex) throws Exception {
			// The type Privada is created only when missing, so several calls in one test don't
			// insert it twice.
			if (repositorio().buscarPorId("Privada", Ly_tipo_instituicao.class) == null) {
				Ly_tipo_instituicao tipo = new Ly_tipo_instituicao();
				tipo.setTipo_inst("Privada");
				repositorio().inserir(tipo);
			}
			Ly_instituicao i = new Ly_instituicao();
			i.setOutra_faculdade(codigo);
			// The full name is derived from the code, e.g. "Faculdade FAC1".
			i.setNome_comp("Faculdade " + codigo);
			i.setLocal_vest("N");
			i.setTipo_inst("Privada");
			i.setPais(pais);
			i.setMunicipio(municipio);
			i.setFl_field_01(flex);
			repositorio().inserir(i);
		}
	}

	/**
	 * Fixture for the academic-side tests; periodoETurno, alunoETurma, turma, disciplinaDeEstagio,
	 * historico, grade, docente, consulta, INICIO, FIM and ALUNO come from ContextoAcademico.
	 */
	public static class Academico extends ContextoAcademico {

		private Repositorio repositorio() throws Exception {
			return bean("repositorio");
		}

		/** ServicoTurmaImpl's LY_TURMA_DOCENTE.CHAVE qualified beside LY_OPCOES_FOLHA: class T1 of EST1 (2030/1) of
		 *  teacher 7, who gives it in two spells (no payroll options: spells may follow each other freely): given to teacher
		 *  8, both spells are 8's; given back to 7 in the secretary's timetable, both are 7's again; a teacher swapped for
		 *  himself is refused. */
		@Test
		public void docenteDaTurmaTrocado() throws Exception {
			periodoETurno();
			// Options of 2030/1 with the qualification check turned off, so either teacher may
			// take the class.
			Ly_opcoes opcoes = new Ly_opcoes(); // the institution's, qualifications not checked
			opcoes.setAno_letivo((short) 2030);
			opcoes.setSem_letivo((byte) 1);
			opcoes.setCodigo_resp("N");
			opcoes.setCritica_habilitacoes("N");
			this.<ServicoOpcoesDAO>bean("ServicoOpcoesDAO").incluir(opcoes);
			this.<ServicoDisciplinaDAO>bean("servicoDisciplinaDAO").incluir(disciplinaDeEstagio("EST1", "S")); // unit FAC, department DEP
			// Teachers 7 and 8, both active and both attached to unit FAC, department DEP.
			for (long numFunc = 7; numFunc <= 8; numFunc++) {
				Ly_docente d = DadosTeste.docente();
				d.setNum_func(numFunc);
				d.setMunicipio(CIDADE);
				d.setAtivo("S");
				repositorio().inserir(d);
				Ly_docente_unidade du = new Ly_docente_unidade();
				du.setFaculdade("FAC");
				du.setDepto("DEP");
				du.setNum_func(numFunc);
				du.setAtivo("S");
				repositorio().inserir(du);
			}
			// Class T1 of EST1, taught by teacher 7 and marked as not in preparation.
			Ly_turma turma = turma("EST1");
			turma.setNum_func(7L);
			turma.setEm_elaboracao("N");
			this.<ServicoTurmaDAO>bean("servicoTurmaDAO").incluir(turma);
			// Midpoint in milliseconds, e.g. INICIO at 0 and FIM at 10 give 5; the two spells
			// share it as their end and start.
			Date meio = new Date((INICIO.getTime() + FIM.getTime()) / 2);
			for (Date[] periodo : new Date[][] { { INICIO, meio }, { meio, FIM } }) {
				Ly_turma_docente td = new Ly_turma_docente();
				td.setNum_func(7L);
				td.setDisciplina("EST1");
				td.setTurma("T1");
				td.setAno((short) 2030);
				td.setPeriodo((byte) 1);
				td.setDt_inicio(periodo[0]);
				td.setDt_fim(periodo[1]);
				repositorio().inserir(td);
			}
			repositorio().flush();
			final MatriculaON on = bean("matriculaON");
			// The stored class is read back and copied into nova, so the new class differs from
			// the old only in its teacher.
			Ly_turma velha = repositorio().buscarPorId(new Ly_turmaId("EST1", "T1", (short) 2030, (byte) 1), Ly_turma.class), nova = new Ly_turma();
			nova.putAll(velha);
			nova.setNum_func(8L);
			on.alterarTurma(velha, nova, true, false);
			// Counts the spells of T1 for the teacher bound to :id by consulta.
			String docentes = "SELECT COUNT(*) N FROM LY_TURMA_DOCENTE WHERE TURMA = 'T1' AND NUM_FUNC = :id";
			// Both spells, not just the current one, must have passed to teacher 8.
			assertEquals(Long.valueOf(2), consulta(docentes, 8L).getLong("n"));
			// The secretary's swap from teacher 8 back to teacher 7 (the eleventh argument) in
			// unit FAC, shift MAN.
			on.trocarDocenteDoHorarioTurmaSecretaria((short) 2030, (byte) 1, "EST1", "T1", 8L, (short) 1, (byte) 2, "MAN", "FAC",
					INICIO, 7L, "admin");
			assertEquals(Long.valueOf(2), consulta(docentes, 7L).getLong("n"));
			// Swapping teacher 7 for teacher 7 is refused with this message key.
			assertEquals("ServicoHorariosImpl.troca.docente.mesmo.docente", mensagemDaRecusa(() -> on.trocarDocenteDoHorarioTurmaSecretaria((short) 2030,
					(byte) 1, "EST1", "T1", 7L, (short) 1, (byte) 2, "MAN", "FAC", INICIO, 7L, "admin")));
		}

		/** ExisteRegistro given SQL: ServicoProvaConcursoDAOImpl: of process VEST in two stages, the first stage's
		 *  exams P1 and P2 are copied to the second; order 1 can't be replicated to. */
		@Test
		public void provasReplicadasNaSegundaEtapa() throws Exception {
			// VEST with stages VEST-E1 and VEST-E2 and exam P1, built by the helper below.
			concursoEmDuasEtapas();
			// Second exam P2; P1 was stored by the helper.
			repositorio().executaSQL("INSERT INTO LY_PROVA_VEST (PROVAVEST, DESCRICAO) VALUES ('P2', 'Matemática')");
			for (String prova : new String[] { "P1", "P2" }) {
				// Both exams are placed in stage VEST-E1, area DIR, with :p and :data bound
				// through mapa.
				repositorio().executaSQL("INSERT INTO LY_PROVA_CONCURSO (CONCURSO, AREA, PROVAVEST, ETAPA, NO_QUESTOES_OBJ, NO_QUESTOES_DISSERT, DT_PROVA,"
						+ " OBRIGATORIO, ENEM, NOTA_MINIMA, NOTA_MAXIMA, PESO) VALUES ('VEST-E1', 'DIR', :p, '1', 10, 0, :data, 'S', 'N', 0, 10, 1)",
						mapa("p", prova, "data", new Date()));
			}
			final ProcessoSeletivoON on = bean("processoSeletivoON");
			// Copies the earlier stage's exams into VEST-E2, order 2.
			on.replicarProva("VEST", "VEST-E2", (short) 2);
			// Expects 2 exams, P1 as the lowest code and P2 as the highest.
			assertEquals("2 P1 P2", contagem("SELECT COUNT(*) AS N, MIN(PROVAVEST) AS A, MAX(PROVAVEST) AS B FROM LY_PROVA_CONCURSO"
					+ " WHERE CONCURSO = :id", "VEST-E2"));
			// Order 1 has no earlier stage to copy from and is refused.
			assertEquals("ServicoProvaConcursoDAO.replicaProvas.replicar.orderm.1", mensagemDaRecusa(() -> on.replicarProva("VEST", "VEST-E1", (short) 1)));
		}

		/** ExisteRegistro given SQL: ServicoCandidatoDAOImpl: of students 2030001 and 2030002, candidates of mock
		 *  process VEST in two stages (a mock candidate has its student's code), only 2030001 was called in the first stage:
		 *  2030001 alone goes on to the second. */
		@Test
		public void candidatoConvocadoReplicadoNaSegundaEtapa() throws Exception {
			concursoEmDuasEtapas();
			// Marks every process, stages included, as a mock.
			repositorio().executaSQL("UPDATE LY_CONCURSO SET SIMULADO = 'S'");
			// The first student serves as a template for both students stored below.
			Ly_aluno ana = aluno(ALUNO);
			for (String codigo : new String[] { ALUNO, "2030002" }) {
				Ly_aluno a = new Ly_aluno();
				a.putAll(ana);
				a.setAluno(codigo);
				// The second student gets a different person; the first keeps the template's.
				if (!codigo.equals(ALUNO))
					a.setPessoa(pessoa("Bruno Reis").getPessoa());
				this.<ServicoAlunoDAO>bean("servicoAlunoDAO").incluir(a);
				// Each candidate has its student's code, entered in stage 1 and not disqualified.
				Ly_candidato c = DadosTeste.candidato("VEST", "DIR", null);
				c.setCandidato(codigo);
				c.setAluno(codigo);
				c.setEtapa_ingresso((short) 1);
				c.setDesclassificado("N");
				// Sets the yes/no flags by column name so none is left null.
				for (String flag : "inscr_internet fumante curso_superior".split(" "))
					c.put(flag, "N");
				repositorio().inserir(c);
			}
			repositorio().flush();
			// Only ALUNO is called in stage VEST-E1.
			repositorio().executaSQL("INSERT INTO LY_CONVOCADOS_VEST (CONCURSO, CURSO_VEST, CANDIDATO, CHAMADA, MATRICULADO, ORDEM, AJUSTE_VAGAS)"
					+ " VALUES ('VEST-E1', 'DIR', :aluno, 1, 'N', 1, 'N')", mapa("aluno", ALUNO));
			this.<ProcessoSeletivoON>bean("processoSeletivoON").replicaCandidato("VEST", "VEST-E2", (short) 2);
			// Expects a single candidate in VEST-E2, both lowest and highest being 2030001.
			assertEquals("1 2030001 2030001", contagem("SELECT COUNT(*) AS N, MIN(CANDIDATO) AS A, MAX(CANDIDATO) AS B FROM LY_CANDIDATO"
					+ " WHERE CONCURSO = :id", "VEST-E2"));
		}

		/** ExisteRegistro given SQL: ServicoFechaPerLetivoImpl: EST1 and EST2, closed in elective groups G1 and G2,
		 *  reopen: the curriculum lists both in group G1, so EST1 keeps its group and EST2's is cleared; with no student the
		 *  reopening is refused. */
		@Test
		public void reaberturaMantemGrupoEletivoDaGrade() throws Exception {
			alunoETurma();
			this.<ServicoDisciplinaDAO>bean("servicoDisciplinaDAO").incluir(disciplinaDeEstagio("EST2", "S"));
			this.<ServicoTurmaDAO>bean("servicoTurmaDAO").incluir(turma("EST2"));
			// The EST2 record is a copy of the EST1 record, with its own subject and group G2.
			Ly_histmatricula est1 = historico(ALUNO, "EST1", "Aprovado"), est2 = new Ly_histmatricula();
			est2.putAll(est1);
			est2.setDisciplina("EST2");
			est2.setGrupo_eletiva("G2");
			repositorio().inserir(est2);
			// EST1 is closed in group G1, which matches the curriculum's group.
			est1.setGrupo_eletiva("G1");
			repositorio().flush();
			repositorio().executaSQL("INSERT INTO LY_GRUPO_DISCIPLINA_ESC (GRUPO, DESCRICAO, ATIVO) VALUES ('G1', 'Optativas', 'S')");
			// Curriculum C1 of course ADM, shift MAN, offers elective group G1.
			repositorio().executaSQL("INSERT INTO LY_GRUPO_ELETIVAS (CURSO, TURNO, CURRICULO, GRUPO_DISC) VALUES ('ADM', 'MAN', 'C1', 'G1')");
			// Both subjects belong to G1, both in the group itself and in the curriculum's
			// elective grid.
			for (String disciplina : new String[] { "EST1", "EST2" }) {
				repositorio().executaSQL("INSERT INTO LY_GRUPO_ASSOC_DISCIPLINA (GRUPO, DISCIPLINA) VALUES ('G1', :d)", mapa("d", disciplina));
				repositorio().executaSQL("INSERT INTO LY_GRADE_ELETIVAS (CURSO, TURNO, CURRICULO, GRUPO_DISC, DISCIPLINA) VALUES ('ADM', 'MAN', 'C1', 'G1', :d)",
						mapa("d", disciplina));
			}
			final AlunoON on = bean("alunoON");
			// Each subject is reopened separately for the same class and student.
			for (String disciplina : new String[] { "EST1", "EST2" })
				on.desfazFechamentoPeriodoLetivoAlunoDisciplinas((short) 2030, (byte) 1, disciplina, "T1", ALUNO);
			// COUNT(GRUPO_ELETIVA) skips nulls: 2 enrolments, only 1 with a group, and that group
			// is G1 (EST1's), since EST2's G2 is not the curriculum's G1 and so is cleared.
			assertEquals("2 1 G1", contagem("SELECT COUNT(*) AS N, COUNT(GRUPO_ELETIVA) AS A, MAX(GRUPO_ELETIVA) AS B FROM LY_MATRICULA"
					+ " WHERE ALUNO = :id", ALUNO));
			// A null student is refused before anything is reopened.
			assertEquals("Campo obrigatório não informado: aluno.",
					mensagemDaRecusa(() -> on.desfazFechamentoPeriodoLetivoAlunoDisciplinas((short) 2030, (byte) 1, "EST1", "T1", null)));
		}

		/** BuscarResultadoUnicoMap given SQL: ServicoTurmaImpl: teacher Maria's classes T1 of EST1 and EST2, each
		 *  subject with an exam in an assessment group, with their counts: student 2030001 enrolled in EST1 and withdrawn
		 *  from EST2; with no teacher the list is refused. */
		@Test
		public void turmasDoDocenteComAlunosETrancados() throws Exception {
			this.<ServicoAlunoDAO>bean("servicoAlunoDAO").incluir(aluno(ALUNO));
			// The teacher's generated number is used as the class teacher and as the query
			// argument.
			Long maria = docente("Maria Prado").getNum_func();
			for (String disciplina : new String[] { "EST1", "EST2" }) {
				this.<ServicoDisciplinaDAO>bean("servicoDisciplinaDAO").incluir(disciplinaDeEstagio(disciplina, "S"));
				Ly_turma turma = turma(disciplina);
				turma.setNum_func(maria);
				this.<ServicoTurmaDAO>bean("servicoTurmaDAO").incluir(turma);
				// Each subject gets exam P1, placed in assessment group G1 just below.
				repositorio().executaSQL("INSERT INTO LY_PROVA_DISCIP (DISCIPLINA, PROVA, DESCRICAO, ORDEM, ON_LINE, PODE_ALTERAR_FORMULA, E_RECUPERACAO,"
						+ " E_PROVA_BASE_REC) VALUES (:d, 'P1', 'Prova 1', 1, 'N', 'N', 'N', 'N')", mapa("d", disciplina));
				repositorio().executaSQL("INSERT INTO LY_GRUPO_PROVAS (DISCIPLINA, PROVA_OFICIAL, GRUPO) VALUES (:d, 'P1', 'G1')", mapa("d", disciplina));
				Ly_matricula m = new Ly_matricula();
				m.setAluno(ALUNO);
				m.setDisciplina(disciplina);
				m.setTurma("T1");
				m.setAno((short) 2030);
				m.setSemestre((byte) 1);
				// EST1 is Matriculado and EST2 Trancado, so each class has exactly one student in
				// one of the two counts.
				m.setSit_matricula(disciplina.equals("EST1") ? "Matriculado" : "Trancado");
				m.setCobranca_sep("N");
				m.setDt_ultalt(new Date());
				repositorio().inserir(m);
			}
			repositorio().flush();
			final DisciplinaON on = bean("disciplinaON");
			// Only the teacher is given; the second argument is left null.
			List<DataMap> turmas = on.listarTurmasDocenteGrupoAvaliacao(maria, null);
			StringBuilder s = new StringBuilder();
			for (DataMap turma : turmas)
				s.append(turma.get("codDisciplina") + " " + turma.get("numeroAlunos") + " " + turma.get("numeroAlunosCancelados") + "; ");
			// Order matters: EST1 with 1 enrolled and 0 withdrawn, then EST2 with 0 and 1.
			assertEquals("EST1 1 0; EST2 0 1; ", s.toString());
			// The double period is part of the message the facade actually returns.
			assertEquals("Campo obrigatório não informado: código do docente..",
					mensagemDaRecusa(() -> on.listarTurmasDocenteGrupoAvaliacao(null, null)));
		}

		/** ExisteRegistro given SQL: ServicoTurmaDAOImpl: class T1 of EST1 passes from teacher Carlos to Maria, who
		 *  has no lessons in it: Carlos's two lessons (day 2, lessons 1 and 2) become hers; a class with no code is refused. */
		@Test
		public void aulasPassamAoNovoDocenteDaTurma() throws Exception {
			this.<ServicoAlunoDAO>bean("servicoAlunoDAO").incluir(aluno(ALUNO));
			this.<ServicoDisciplinaDAO>bean("servicoDisciplinaDAO").incluir(disciplinaDeEstagio("EST1", "S"));
			// Two teachers: the class starts with the first and passes to the second.
			Long carlos = docente("Carlos Lima").getNum_func(), maria = docente("Maria Prado").getNum_func();
			Ly_turma velha = turma("EST1");
			velha.setNum_func(carlos);
			this.<ServicoTurmaDAO>bean("servicoTurmaDAO").incluir(velha);
			// Lessons 1 and 2 on day 2 of shift MAN at unit FAC.
			for (short aula = 1; aula <= 2; aula++) {
				Ly_hor_aula horario = new Ly_hor_aula();
				horario.setTurno("MAN");
				horario.setFaculdade("FAC");
				horario.setDia_semana((byte) 2);
				horario.setAula(aula);
				horario.setHoraini_aula(INICIO);
				horario.setHorafim_aula(INICIO);
				// The operating-hours row is copied before the class fields are set, and flushed
				// so the lesson row below finds it.
				Ly_hor_oper oper = new Ly_hor_oper();
				oper.putAll(horario);
				repositorio().inserir(oper);
				repositorio().flush();
				horario.setDisciplina("EST1");
				horario.setTurma("T1");
				horario.setAno((short) 2030);
				horario.setSemestre((byte) 1);
				this.<ServicoHorAulaDAO>bean("ServicoHorAulaDAO").incluir(horario);
				// The first teacher's lesson runs from INICIO to FIM, copied from the lesson row
				// just stored.
				Ly_aula_docente licao = new Ly_aula_docente();
				licao.putAll(horario);
				licao.setNum_func(carlos);
				licao.setData_inicio(INICIO);
				licao.setData_fim(FIM);
				this.<ServicoAulaDocenteDAO>bean("ServicoAulaDocenteDAO").incluir(licao);
			}
			repositorio().flush();
			// Copy of the class differing only in its teacher; it is final because the lambda
			// below uses it.
			final Ly_turma nova = new Ly_turma();
			nova.putAll(velha);
			nova.setNum_func(maria);
			final CurriculoON on = bean("curriculoON");
			// Switches the class to the second teacher from INICIO, with the last flag true.
			on.alterarTurma(velha, nova, INICIO, false, null, false, false, false, null, null, true);
			// Both lessons must now belong to the new teacher, so the lowest and highest NUM_FUNC
			// are both that teacher's number.
			assertEquals("2 " + maria + " " + maria, contagem("SELECT COUNT(*) AS N, MIN(NUM_FUNC) AS A, MAX(NUM_FUNC) AS B FROM LY_AULA_DOCENTE"
					+ " WHERE TURMA = :id", "T1"));
			// Clearing the class code on the copy makes the same call fail the required-field
			// check.
			nova.setTurma(null);
			assertEquals("Campo obrigatório não informado: Código da Turma.",
					mensagemDaRecusa(() -> on.alterarTurma(velha, nova, INICIO, false, null, false, false, false, null, null, true)));
		}

		/** ServicoContextoMatriculaImpl's HQL counting the enrolment's subject: student 2030001 in EST1 of the two
		 *  internship subjects of term 1 (EST1, EST2) is not regular; enrolled in EST2 too, she is; no student is refused. */
		@Test
		public void contextoDeMatriculaContaAsDisciplinasDaSerie() throws Exception {
			alunoETurma();
			// Enrolment of ALUNO in EST1; it is copied below for EST2.
			Ly_matricula matricula = matriculaNaTurma();
			this.<ServicoDisciplinaDAO>bean("servicoDisciplinaDAO").incluir(disciplinaDeEstagio("EST2", "S"));
			this.<ServicoTurmaDAO>bean("servicoTurmaDAO").incluir(turma("EST2"));
			ServicoGradeDAO grades = bean("servicoGradeDAO");
			// Both internship subjects are placed in the curriculum, making two subjects in the
			// term.
			grades.incluir(grade("EST1", null));
			grades.incluir(grade("EST2", null));
			repositorio().flush();
			// Enrolment context for 2030/1, type Matricula.
			final ConfigMatricula config = new ConfigMatricula();
			config.setAno("2030");
			config.setPeriodo("1");
			config.setTipomatricula("Matricula");
			final MatriculaON on = bean("matriculaON");
			// Enrolled in one of the two subjects, so the student is not regular.
			assertFalse(on.obterContextoMatricula(ALUNO, config).getAlunoEhRegular());
			Ly_matricula segunda = new Ly_matricula();
			segunda.putAll(matricula);
			segunda.setDisciplina("EST2");
			// The copy differs only in its subject, so the student is now enrolled in both.
			this.<ServicoMatriculaDAO>bean("servicoMatriculaDAO").incluir(segunda);
			assertTrue(on.obterContextoMatricula(ALUNO, config).getAlunoEhRegular());
			// A null student is refused with this message.
			assertEquals("Campo obrigatório não informado: Código do Aluno.", mensagemDaRecusa(() -> on.obterContextoMatricula(null, config)));
		}

		/** The columns N, A and B of the row the query gives for :id (a count and two values). */
		private String contagem(String sql, Object id) throws Exception {
			// Reads the single row for :id and joins N, A and B with spaces, e.g. "2 P1 P2".
			DataMap d = consulta(sql, id);
			return d.get("N") + " " + d.get("A") + " " + d.get("B");
		}

		/** Selection process VEST in two stages, VEST-E1 (order 1) and VEST-E2 (order 2), each with area DIR; exam P1. */
		private void concursoEmDuasEtapas() throws Exception {
			// VEST-E2 is created first and then used as the template for VEST and VEST-E1.
			DadosTeste.incluirConcurso("VEST-E2", "DIR");
			for (String concurso : new String[] { "VEST", "VEST-E1" }) {
				Ly_concurso c = new Ly_concurso();
				// Every field is copied from VEST-E2, then the code is changed.
				c.putAll(repositorio().buscarPorId("VEST-E2", Ly_concurso.class));
				c.setConcurso(concurso);
				repositorio().inserir(c);
				// Flushes so the process row exists before the raw SQL area insert refers to it.
				repositorio().flush();
				repositorio().executaSQL("INSERT INTO LY_AREA_CONCURSO (CONCURSO, AREA) VALUES (:c, 'DIR')", mapa("c", concurso));
			}
			repositorio().executaSQL("INSERT INTO LY_PROVA_VEST (PROVAVEST, DESCRICAO) VALUES ('P1', 'Redação')");
			// VEST's stages: VEST-E1 with order 1 and VEST-E2 with order 2, both not optional and
			// both feeding exam P1.
			for (Object[] etapa : new Object[][] { { "VEST-E1", 1 }, { "VEST-E2", 2 } })
				repositorio().executaSQL("INSERT INTO LY_CONCURSO_CONTINUO (CONCURSO, CONCURSO_PARCIAL, ORDEM, FACULTATIVO, PROVA_DESTINO, SUBSTITUI_NOTA)"
						+ " VALUES ('VEST', :parcial, :ordem, 'N', 'P1', 'N')", mapa("parcial", etapa[0], "ordem", etapa[1]));
		}
	}
}
