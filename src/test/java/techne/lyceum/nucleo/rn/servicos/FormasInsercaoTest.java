/*
 * Tests service jobs whose SQL inserts rows without a column list, reads the SYSOBJECTS catalog
 * view, or orders a DISTINCT select by a table-qualified column. Each test stores its data through
 * the Spring beans that bean() returns, using the fixtures of ContextoAcademico (INICIO, FIM,
 * turma, periodoETurno). It then calls one service method and checks the rows it reads back.
 * mensagemDaRecusa runs a call that must fail and returns the message of its refusal, so most
 * tests also check one invalid input.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.sql.Statement;
import java.util.List;

import org.junit.Test;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.DadosTeste;
import techne.lyceum.nucleo.rn.ServicoDisciplinaDAO;
import techne.lyceum.nucleo.rn.ServicoTurmaDAO;
import techne.lyceum.nucleo.tabela.Ly_candidato;
import techne.lyceum.nucleo.tabela.Ly_candidatoId;
import techne.lyceum.nucleo.tabela.Ly_concurso;
import techne.lyceum.nucleo.tabela.Ly_consulta_dinamica;
import techne.lyceum.nucleo.tabela.Ly_opcoes;
import techne.lyceum.nucleo.tabela.Ly_turma;

/** Jobs whose SQL inserts without a column list (the table's columns in SQL Server's order, an identity column skipped),
 *  reads the catalog view SYSOBJECTS, or orders a DISTINCT select by a column named with its table. */
public class FormasInsercaoTest extends ContextoAcademico {

	/**
	 * Stores two dynamic queries and gives each the access pattern SECRETARIA, then expects the
	 * listing to return both. In every listed row, ID must equal ID_CONSULTA_DINAMICA, which shows
	 * that the insert without a column list put the generated key in the right column.
	 */
	@Test
	public void incluiPadraoDeAcessoDeDuasConsultas() throws Exception {
		ConsultaDinamicaON on = bean("consultaDinamicaON");
		for (String titulo : new String[] { "Alunos ativos", "Turmas abertas" }) {
			Ly_consulta_dinamica c = new Ly_consulta_dinamica();
			c.setTitulo(titulo);
			c.setTipo("ACADEMICO");
			c.setStored_procedure("SELECT 1");
			// The id returned by incluirConsultaDinamica ties the pattern to the query just
			// stored, under the map keys ID and PADACES.
			on.incluirPadAcesConsultaDinamica(DadosTeste.mapa("ID", on.incluirConsultaDinamica(c).getId(), "PADACES", "SECRETARIA"));
		}
		List<DataMap> consultas = on.listarPadraoAcessoConsultaDinamica("SECRETARIA");
		assertEquals(2, consultas.size());
		for (DataMap c : consultas)
			assertEquals(c.getString("TITULO"), c.get("ID"), c.get("ID_CONSULTA_DINAMICA"));
		// A null map is refused with the required-field message instead of reaching the insert.
		assertEquals("Campo obrigatório não informado: Padrão de Acesso/Consulta Dinâmica.", mensagemDaRecusa(() -> on.incluirPadAcesConsultaDinamica(null)));
	}

	@Test
	public void novoBoletoDoCandidatoGuardaOAnteriorCancelado() throws Exception {
		DadosTeste.incluirConcurso("VEST2024", "EXATAS");
		Repositorio r = bean("repositorio");
		Ly_concurso concurso = r.buscarPorId("VEST2024", Ly_concurso.class);
		concurso.setTem_boleto("S");
		concurso.setBoleto_banco((short) 237);
		concurso.setBoleto_agencia("1234");
		concurso.setBoleto_conta_banco("12345-6");
		concurso.setBoleto_carteira("09");
		concurso.setN_dias_venc_bol(5L);
		ProcessoSeletivoON on = bean("processoSeletivoON");
		String candidato = on.incluirCandidato(DadosTeste.candidato("VEST2024", "EXATAS", "52998224725")).getCandidato();
		Ly_candidato c = r.buscarPorId(new Ly_candidatoId("VEST2024", candidato), Ly_candidato.class);
		// Nosso número 55 and a due date make the candidate look as if it already had a slip, so
		// the first generation has one to cancel; flush writes them before the service reads the
		// row.
		c.setBoleto_nosso_numero(55L);
		c.setBol_dt_venc(INICIO);
		r.flush();
		on.geraBoletoCandidato(candidato, "VEST2024", new BigDecimal("80.00"));
		// Read between the two calls: the number the first call assigned is the one the second
		// call must cancel.
		Long primeiro = r.buscarPorId(new Ly_candidatoId("VEST2024", candidato), Ly_candidato.class).getBoleto_nosso_numero();
		on.geraBoletoCandidato(candidato, "VEST2024", new BigDecimal("80.00"));
		// Descending order puts 55 first, so the test also expects the generated number to sort
		// below 55.
		List<DataMap> cancelados = r.buscarSqlMap("SELECT CONCURSO, CANDIDATO, BOLETO_NOSSO_NUMERO FROM LY_BOLETOS_CANCELADOS ORDER BY BOLETO_NOSSO_NUMERO DESC");
		assertEquals(2, cancelados.size());
		assertEquals("VEST2024", cancelados.get(0).getString("CONCURSO"));
		assertEquals(55, ((Number) cancelados.get(0).get("BOLETO_NOSSO_NUMERO")).intValue());
		assertEquals(primeiro.intValue(), ((Number) cancelados.get(1).get("BOLETO_NOSSO_NUMERO")).intValue());
		// Candidate 999 does not exist, so the refusal message names the candidate record.
		assertEquals("Registro de Candidato", mensagemDaRecusa(() -> on.geraBoletoCandidato("999", "VEST2024", new BigDecimal("80.00"))));
	}

	@Test
	public void gravaRestricaoDeAcessoPorUnidade() throws Exception {
		DadosTeste.incluirPeriodoLetivo(2030, 1, INICIO, FIM);
		Ly_opcoes o = new Ly_opcoes();
		o.setAno_letivo((short) 2030);
		o.setSem_letivo((byte) 1);
		// RESTRICAO_CODIGO goes in as a raw map key. The listing returns it together with the
		// derived text RESTRICAO: PU gives "Por Unidade" and PC gives "Por Curso".
		o.put("RESTRICAO_CODIGO", "PU");
		ConfiguracaoON on = bean("configuracaoON");
		on.incluirOpcoes(o);
		DadosTeste.incluirPeriodoLetivo(2030, 2, INICIO, FIM);
		Ly_opcoes o2 = new Ly_opcoes();
		o2.setAno_letivo((short) 2030);
		o2.setSem_letivo((byte) 2);
		// Period 2 is stored with no restriction, so a single row for period 1 shows that
		// listarOpcoes filters by semester.
		on.incluirOpcoes(o2);
		List<Ly_opcoes> gravadas = on.listarOpcoes((short) 2030, (byte) 1);
		assertEquals(1, gravadas.size());
		assertEquals(o.getChave(), gravadas.get(0).getChave());
		assertEquals("PU", gravadas.get(0).get("RESTRICAO_CODIGO"));
		assertEquals("Por Unidade", gravadas.get(0).get("RESTRICAO"));
		Ly_opcoes nova = new Ly_opcoes();
		// alterarOpcoes takes the stored row and a full copy of it, so only the restriction code
		// differs.
		nova.putAll(o2);
		nova.put("RESTRICAO_CODIGO", "PC");
		on.alterarOpcoes(o2, nova);
		assertEquals("Por Curso", on.listarOpcoes((short) 2030, (byte) 2).get(0).get("RESTRICAO"));
		Ly_opcoes errada = new Ly_opcoes();
		errada.setInstituicaoemail("secretaria");
		// The refusal returns a message key rather than text.
		assertEquals("ServicoOpcoesCursoDAO.email.instituicao.invalido", mensagemDaRecusa(() -> on.incluirOpcoes(errada)));
	}

	@Test
	public void achaATabelaDeLogDoGatewayInsper() throws Exception {
		Statement s = this.<Repositorio>bean("repositorio").getConnection().createStatement();
		// The DDL runs directly through the JDBC connection. The finally block drops the table
		// even when an assertion fails.
		s.execute("CREATE TABLE INSPER_CARTAO_LOG (ID INT)"); // the customer's table of the gateway
		try {
			List<DataMap> tabelas = this.<ConfiguracaoON>bean("configuracaoON").obterGatewayInsper();
			assertEquals(1, tabelas.size());
			assertEquals("INSPER_CARTAO_LOG", tabelas.get(0).getString("NAME"));
			// In SYSOBJECTS, XTYPE U marks a user table.
			assertEquals("U", tabelas.get(0).getString("XTYPE"));
		} finally {
			s.execute("DROP TABLE INSPER_CARTAO_LOG");
		}
	}

	@Test
	public void listaOsPeriodosDasTurmasDoAnoDoMaiorAoMenor() throws Exception {
		periodoETurno();
		// Adds the second semester of 2030 for the second class.
		DadosTeste.incluirPeriodoLetivo(2030, 2, INICIO, FIM);
		this.<ServicoDisciplinaDAO>bean("servicoDisciplinaDAO").incluir(disciplinaDeEstagio("X", "S"));
		// Two classes of course X, one in semester 1 and one in semester 2, so the ordered
		// DISTINCT listing has two periods to sort.
		for (int periodo = 1; periodo <= 2; periodo++) {
			Ly_turma t = turma("X");
			t.setSemestre((byte) periodo);
			this.<ServicoTurmaDAO>bean("servicoTurmaDAO").incluir(t);
		}
		// Filters by FAC, X and year 2030, with every other filter null; the result is expected
		// from highest period to lowest.
		List<DataMap> periodos = this.<InstituicaoON>bean("instituicaoON").listarPeriodoPorCursoAtivo("FAC", null, "X", null, (short) 2030, null);
		assertEquals(2, periodos.size());
		assertEquals(2, ((Number) periodos.get(0).get("periodo")).intValue());
		assertEquals(1, ((Number) periodos.get(1).get("periodo")).intValue());
	}
}
