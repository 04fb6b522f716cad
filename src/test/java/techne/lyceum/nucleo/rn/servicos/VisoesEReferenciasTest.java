package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.springframework.transaction.TransactionStatus;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.hades.nucleo.tabela.Hd_municipio;
import techne.hades.nucleo.tabela.Hd_sistema;
import techne.hades.nucleo.tabela.Hd_uf;
import techne.lyceum.argyros.nucleo.tabela.Ay_evconta;
import techne.lyceum.argyros.nucleo.tabela.Ay_evento;
import techne.lyceum.argyros.nucleo.tabela.Ay_eventos_faturamento;
import techne.lyceum.nucleo.rn.ServicoMatriculaDAO;
import techne.lyceum.nucleo.tabela.Ly_cobranca;
import techne.lyceum.nucleo.tabela.Ly_item_lanc;
import techne.lyceum.nucleo.tabela.Ly_matricula;
import techne.lyceum.nucleo.tabela.Ly_unidade_ensino;
import techne.lyceum.nucleo.td.FiltroResumoFinanceiroTD;

/** Jobs that read the views of the stand-in (UF, SISTEMA, VW_DISCIPL_TURMA, VW_MATR_E_PRE_MATR_RESUMO, the Argyros
 *  ledger views, the customer's certificate view) and the removal of a teaching unit, refused while the unit is in use. */
public class VisoesEReferenciasTest extends ContextoAcademico {

	@Rule
	public TestName teste = new TestName();

	private final ContextoFinanceiro financeiro = new ContextoFinanceiro() {
	};

	/** The accounting consultations read the ledger that PROC_GERA_MOV_CONTAB writes in a transaction of its own. */
	@Override
	protected boolean commitaDados() {
		return teste.getMethodName().startsWith("contabil");
	}

	@Test
	public void listaUnidadesFederais() throws Exception {
		uf();
		assertEquals("RJ - Rio de Janeiro", this.<HadesON>bean("hadesON").listarUnidadesFederais().get(0).getString("nome"));
	}

	/** The secretariat's print of an agreement over the charge of 300.00 signs it with the course's unit. */
	@Test
	public void imprimeAcordoDaSecretaria() throws Exception {
		uf();
		Hd_municipio m = new Hd_municipio();
		m.setMunicipio(ContextoFinanceiro.CIDADE);
		m.setNome("Rio de Janeiro");
		m.setUf("RJ");
		this.<Repositorio>bean("repositorio").inserir(m);
		Long cobranca = financeiro.cobrancaDeR1();
		FinanceiroON on = bean("financeiroON");
		BigDecimal acordo = on.realizaAcordoSecretaria(ContextoFinanceiro.acordoDaMensalidade(2), new Long[] { cobranca },
				ContextoFinanceiro.duasParcelas());
		DataMap dados = on.obterDadosAcordoImpressao(null, "2010001", "R1", acordo.longValue(), null, true, false);
		assertEquals("Faculdade de Direito", dados.getString("NOME_CREDORA"));
	}

	@Test
	public void listaSistemasDasTabelas() throws Exception {
		Hd_sistema s = new Hd_sistema();
		s.setSis("Lyceum");
		s.setNome("Lyceum Acadêmico");
		Repositorio repositorio = bean("repositorio");
		repositorio.inserir(s);
		repositorio.flush();
		List<DataMap> sistemas = this.<ConfiguracaoON>bean("configuracaoON").listarSistemasTabela();
		assertEquals("Lyceum Acadêmico", sistemas.get(0).getString("NOMESIS"));
	}

	/** The history line of internship subject EST1 in class T1 is listed for reopening, with the subject's flag. */
	@Test
	public void listaDisciplinasAReabrir() throws Exception {
		alunoETurma();
		historico(ALUNO, "EST1", "Aprovado");
		this.<Repositorio>bean("repositorio").flush();
		List<DataMap> linhas = this.<AlunoON>bean("alunoON").listarDisciplinaAlunoReabertura((short) 2030, (byte) 1, "EST1", "T1", ALUNO);
		assertEquals(1, linhas.size());
		assertEquals("S", String.valueOf(linhas.get(0).get("estagio")));
	}

	/** Reopening the student's closed subject brings the history line back as an enrolment. */
	@Test
	public void reabreDisciplinaDoAluno() throws Exception {
		alunoETurma();
		historico(ALUNO, "EST1", "Aprovado");
		this.<Repositorio>bean("repositorio").flush();
		this.<AlunoON>bean("alunoON").desfazFechamentoPeriodoLetivoAlunoDisciplinas((short) 2030, (byte) 1, "EST1", "T1", ALUNO);
		assertEquals("EST1", consulta("SELECT DISCIPLINA FROM LY_MATRICULA WHERE ALUNO = :id", ALUNO).getString("DISCIPLINA"));
	}

	@Test
	public void listaDisciplinasPagasEmConjunto() throws Exception {
		alunoETurma();
		matricula("N");
		List<DataMap> linhas = this.<FinanceiroON>bean("financeiroON").listarDisciplinasPagasEmConjunto(filtro());
		assertEquals("EST1 Matriculado", linhas.get(0).getString("DISCIPLINA") + " " + linhas.get(0).getString("SIT_MATRICULA"));
	}

	@Test
	public void listaDisciplinasPagasSeparadamente() throws Exception {
		alunoETurma();
		matricula("S");
		List<DataMap> linhas = this.<FinanceiroON>bean("financeiroON").listarDisicplinasPagasSeparadamente(filtro());
		assertEquals("EST1 Matriculado", linhas.get(0).getString("DISCIPLINA") + " " + linhas.get(0).getString("SIT_MATRICULA"));
	}

	/** The accounting consultation of the billed charge lists its item with the accounts of the ledger entry. */
	@Test
	public void contabilConsultaDaCobranca() throws Exception {
		Long cobranca = movimentoContabil();
		List<DataMap> linhas = this.<IntegracaoArgyrosON>bean("integracaoArgyrosON").listarConsultaContabilCobrancas(null, null, null, null,
				cobranca, null, null, null, null);
		assertEquals("11201 31101", linhas.get(0).get("CONTA_D") + " " + linhas.get(0).get("CONTA_C"));
	}

	/** The charge's accounting movements: its billing item of 100 debited to 11201 and credited to 31101. */
	@Test
	public void contabilMovimentosDaCobranca() throws Exception {
		Long cobranca = movimentoContabil();
		List<DataMap> linhas = this.<FinanceiroON>bean("financeiroON").listarMovimentosContabeis(cobranca);
		assertEquals("11201 31101 100", linhas.get(0).get("CONTA_D") + " " + linhas.get(0).get("CONTA_C") + " "
				+ linhas.get(0).getBigDecimal("VALOR").intValue());
	}

	/** The customer's certificate view is empty, as the customer's objects are by default: no certificate. */
	@Test
	public void defineCertificadoDoAluno() throws Exception {
		assertNull(this.<HadesON>bean("hadesON").defineCertificadoAluno(ALUNO));
	}

	@Test
	public void recusaRemoverUnidadeEmUso() throws Exception {
		disciplina("X", "S"); // stores unit FAC and its department DEP
		final Ly_unidade_ensino fac = this.<Repositorio>bean("repositorio").buscarPorId("FAC", Ly_unidade_ensino.class);
		final InstituicaoON on = bean("instituicaoON");
		assertEquals("Remoção não permitida: existe UnidadeEnsino associado a Depto.", mensagemDaRecusa(new Runnable() {
			public void run() {
				on.removerUnidadeEnsino(fac);
			}
		}));
	}

	@Test
	public void removeUnidadeSemUso() throws Exception {
		unidadeEnsino("LIVRE");
		Repositorio repositorio = bean("repositorio");
		this.<InstituicaoON>bean("instituicaoON").removerUnidadeEnsino(repositorio.buscarPorId("LIVRE", Ly_unidade_ensino.class));
		assertFalse(repositorio.existeRegistroSql("SELECT 1 FROM LY_UNIDADE_ENSINO WHERE UNIDADE_ENS = 'LIVRE'", new DataMap()));
	}

	/** State RJ, stored. */
	private void uf() throws Exception {
		Hd_uf uf = new Hd_uf();
		uf.setUf("RJ");
		uf.setNome("Rio de Janeiro");
		Repositorio repositorio = bean("repositorio");
		repositorio.inserir(uf);
		repositorio.flush();
	}

	/** Enrolment (stored) of student 2030001 in class T1 of EST1 of 2030/1, charged separately or not. */
	private void matricula(String cobrancaSeparada) throws Exception {
		Ly_matricula m = new Ly_matricula();
		m.setAluno(ALUNO);
		m.setDisciplina("EST1");
		m.setTurma("T1");
		m.setAno((short) 2030);
		m.setSemestre((byte) 1);
		m.setSit_matricula("Matriculado");
		m.setCobranca_sep(cobrancaSeparada);
		m.setDt_ultalt(new Date());
		this.<ServicoMatriculaDAO>bean("servicoMatriculaDAO").incluir(m);
	}

	private static FiltroResumoFinanceiroTD filtro() {
		FiltroResumoFinanceiroTD f = new FiltroResumoFinanceiroTD();
		f.setIdAluno(ALUNO);
		return f;
	}

	private DataMap consulta(String sql, Object id) throws Exception {
		return this.<Repositorio>bean("repositorio").buscaResultadoUnicoSql(sql, new DataMap().param("id", id));
	}

	/** A billed charge (committed) with an item of 100, billing event 510 of 2010 debiting account 11201 and crediting
	 *  31101, posted to the ledger by IntegracaoArgyrosON's job; the charge's number. */
	private Long movimentoContabil() throws Exception {
		TransactionStatus t = container().beginTransaction();
		Long numero;
		try {
			Repositorio repositorio = bean("repositorio");
			Ly_cobranca c = financeiro.cobranca();
			c.setData_de_faturamento(ContextoFinanceiro.VENCIMENTO);
			repositorio.alterar(c);
			financeiro.codigoMensalidade("S", "S");
			Ly_item_lanc i = new Ly_item_lanc();
			i.setCobranca(c.getCobranca());
			i.setItemcobranca((short) 1);
			i.setCodigo_lanc("MENS");
			i.setAluno("2010001");
			i.setData(ContextoFinanceiro.VENCIMENTO);
			i.setValor(new BigDecimal(100));
			i.setEncerr_processado("N");
			repositorio.inserir(i);
			Ay_evento e = new Ay_evento();
			e.setNum(510);
			e.setOrc_ano((short) 2010);
			e.setDescr("Faturamento de mensalidade");
			e.setAbrev("FAT");
			e.setNivel1((byte) 0);
			e.setNivel2((byte) 0);
			for (String n : new String[] { "privil", "evestorna", "valid" })
				e.put(n, "N");
			e.setStatusorc("A");
			repositorio.inserir(e);
			Ay_eventos_faturamento f = new Ay_eventos_faturamento();
			f.setEvento_num(510);
			f.setColuna_faturamento("VALOR");
			repositorio.inserir(f);
			Ay_evconta r = new Ay_evconta();
			r.setEvento_num(510);
			r.setOrc_ano((short) 2010);
			r.setLinha((byte) 1);
			r.setPlc_conta_debitada_na_ug1(11201L);
			r.setPlc_conta_creditada_na_ug1(31101L);
			repositorio.inserir(r);
			numero = c.getCobranca();
		} finally {
			container().commitOrRollback(t);
		}
		this.<IntegracaoArgyrosON>bean("integracaoArgyrosON").executaProcGeraMovContab(new Date());
		return numero;
	}
}
