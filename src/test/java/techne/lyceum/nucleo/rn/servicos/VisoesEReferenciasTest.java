package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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
import techne.lyceum.nucleo.rn.ServicoDisciplinaDAO;
import techne.lyceum.nucleo.rn.ServicoMatriculaDAO;
import techne.lyceum.nucleo.rn.ServicoTurmaDAO;
import techne.lyceum.nucleo.tabela.Ly_cobranca;
import techne.lyceum.nucleo.tabela.Ly_empresa;
import techne.lyceum.nucleo.tabela.Ly_estagio;
import techne.lyceum.nucleo.tabela.Ly_estagio_atvs;
import techne.lyceum.nucleo.tabela.Ly_estagio_docs;
import techne.lyceum.nucleo.tabela.Ly_estagio_empresa;
import techne.lyceum.nucleo.tabela.Ly_histestagio;
import techne.lyceum.nucleo.tabela.Ly_histestagio_atvs;
import techne.lyceum.nucleo.tabela.Ly_histestagio_docs;
import techne.lyceum.nucleo.tabela.Ly_histestagio_empresa;
import techne.lyceum.nucleo.tabela.Ly_histmatricula;
import techne.lyceum.nucleo.tabela.Ly_item_lanc;
import techne.lyceum.nucleo.tabela.Ly_matricula;
import techne.lyceum.nucleo.tabela.Ly_opcoes;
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
		Hd_uf sp = new Hd_uf();
		sp.setUf("SP");
		sp.setNome("São Paulo");
		this.<Repositorio>bean("repositorio").inserir(sp);
		this.<Repositorio>bean("repositorio").flush();
		List<DataMap> ufs = this.<HadesON>bean("hadesON").listarUnidadesFederais();
		assertEquals(2, ufs.size());
		assertEquals("RJ - Rio de Janeiro", ufs.get(0).getString("nome"));
		assertEquals("SP - São Paulo", ufs.get(1).getString("nome"));
	}

	/** The secretariat's print of an agreement over the charge of 300.00 signs it with the course's unit and lists its two
	 *  instalments. */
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
		assertEquals("2: 150.00 09/03/2010, 150.00 09/04/2010", dados.get("TOTPARCELAS") + ": " + dados.get("COB_GERADA_VR_TOTAL0") + " "
				+ dados.get("COB_GERADA_VENC0") + ", " + dados.get("COB_GERADA_VR_TOTAL1") + " " + dados.get("COB_GERADA_VENC1"));
	}

	@Test
	public void listaSistemasDasTabelas() throws Exception {
		Hd_sistema s = new Hd_sistema();
		s.setSis("Lyceum");
		s.setNome("Lyceum Acadêmico");
		Repositorio repositorio = bean("repositorio");
		repositorio.inserir(s);
		Hd_sistema h = new Hd_sistema();
		h.setSis("Hades");
		h.setNome("Hades Segurança");
		repositorio.inserir(h);
		repositorio.flush();
		List<DataMap> sistemas = this.<ConfiguracaoON>bean("configuracaoON").listarSistemasTabela();
		assertEquals(2, sistemas.size());
		assertEquals("Hades Segurança", sistemas.get(0).getString("NOMESIS"));
		assertEquals("Lyceum Acadêmico", sistemas.get(1).getString("NOMESIS"));
	}

	/** The history line of internship subject EST1 in class T1 is listed for reopening, with the subject's flag; that
	 *  of EST2 is left out. */
	@Test
	public void listaDisciplinasAReabrir() throws Exception {
		alunoETurma();
		historicoDeEst1EEst2();
		List<DataMap> linhas = this.<AlunoON>bean("alunoON").listarDisciplinaAlunoReabertura((short) 2030, (byte) 1, "EST1", "T1", ALUNO);
		assertEquals(1, linhas.size());
		assertEquals("S", String.valueOf(linhas.get(0).get("estagio")));
	}

	/** Reopening the student's closed subject EST1 brings its history line back as an enrolment; EST2 stays closed. */
	@Test
	public void reabreDisciplinaDoAluno() throws Exception {
		alunoETurma();
		historicoDeEst1EEst2();
		this.<AlunoON>bean("alunoON").desfazFechamentoPeriodoLetivoAlunoDisciplinas((short) 2030, (byte) 1, "EST1", "T1", ALUNO);
		assertEquals("1 EST1", disciplinas("LY_MATRICULA"));
		assertEquals("1 EST2", disciplinas("LY_HISTMATRICULA"));
	}

	/** Reopening EST1, whose internship at company EMP was closed into the history, brings the company row back to
	 *  LY_ESTAGIO_EMPRESA before the history is cleared. */
	@Test
	public void reabreEmpresaDoEstagio() throws Exception {
		alunoETurma();
		historicoDeEst1EEst2();
		Ly_histestagio_empresa h = new Ly_histestagio_empresa();
		h.putAll(estagioNoHistorico());
		h.setEmpresa("EMP");
		Repositorio repositorio = bean("repositorio");
		repositorio.inserir(h);
		repositorio.flush();
		this.<AlunoON>bean("alunoON").desfazFechamentoPeriodoLetivoAlunoDisciplinas((short) 2030, (byte) 1, "EST1", "T1", ALUNO);
		assertEquals("1 EST1", disciplinas("LY_ESTAGIO_EMPRESA"));
		assertEquals("0 null", disciplinas("LY_HISTESTAGIO_EMPRESA"));
	}

	/** Reopening EST1 brings its internship's activity and document from the history back to class T1. */
	@Test
	public void reabreAtividadeEDocumentoDoEstagio() throws Exception {
		alunoETurma();
		historicoDeEst1EEst2();
		Ly_histestagio_atvs a = new Ly_histestagio_atvs();
		a.putAll(estagioNoHistorico());
		Ly_histestagio_docs d = new Ly_histestagio_docs();
		d.putAll(a);
		Repositorio repositorio = bean("repositorio");
		repositorio.inserir(a);
		repositorio.inserir(d);
		repositorio.flush();
		this.<AlunoON>bean("alunoON").desfazFechamentoPeriodoLetivoAlunoDisciplinas((short) 2030, (byte) 1, "EST1", "T1", ALUNO);
		assertEquals("1 EST1", disciplinas("LY_ESTAGIO_ATVS"));
		assertEquals("1 EST1", disciplinas("LY_ESTAGIO_DOCS"));
	}

	/** Closing the student's approved enrolment in EST1 moves its internship's document, activity and company to the
	 *  history, under the order of the history line. */
	@Test
	public void fechaDocumentoAtividadeEEmpresaDoEstagio() throws Exception {
		alunoETurma();
		est2();
		historico(ALUNO, "EST2", "Aprovado"); // the student's history at FAC
		Repositorio repositorio = bean("repositorio");
		for (Object o : repositorio.buscarJPQL("from Ly_opcoes"))
			((Ly_opcoes) o).setOutra_faculdade("FAC"); // the institution of the history
		Ly_matricula m = matriculaNaTurma();
		m.setSit_matricula("Aprovado");
		m.setConceito_fim("8");
		repositorio.alterar(m);
		Ly_estagio e = estagio(new Ly_estagio());
		e.setTurma("T1");
		Ly_estagio_docs d = new Ly_estagio_docs();
		d.putAll(e);
		Ly_estagio_atvs a = new Ly_estagio_atvs();
		a.putAll(e);
		Ly_estagio_empresa c = new Ly_estagio_empresa();
		c.putAll(e);
		c.setEmpresa("EMP");
		for (Object o : new Object[] { e, d, a, c })
			repositorio.inserir(o);
		repositorio.flush();
		this.<AlunoON>bean("alunoON").fechamentoPeriodoLetivoAluno(ALUNO, false, "Instituicao");
		assertEquals("1 EST1", disciplinas("LY_HISTESTAGIO_DOCS"));
		assertEquals("1 EST1", disciplinas("LY_HISTESTAGIO_ATVS"));
		assertEquals("1 EST1", disciplinas("LY_HISTESTAGIO_EMPRESA"));
	}

	@Test
	public void listaDisciplinasPagasEmConjunto() throws Exception {
		matriculasEst1EEst2();
		List<DataMap> linhas = this.<FinanceiroON>bean("financeiroON").listarDisciplinasPagasEmConjunto(filtro());
		assertEquals(1, linhas.size());
		assertEquals("EST1 Matriculado", linhas.get(0).getString("DISCIPLINA") + " " + linhas.get(0).getString("SIT_MATRICULA"));
	}

	@Test
	public void listaDisciplinasPagasSeparadamente() throws Exception {
		matriculasEst1EEst2();
		List<DataMap> linhas = this.<FinanceiroON>bean("financeiroON").listarDisicplinasPagasSeparadamente(filtro());
		assertEquals(1, linhas.size());
		assertEquals("EST2 Matriculado", linhas.get(0).getString("DISCIPLINA") + " " + linhas.get(0).getString("SIT_MATRICULA"));
	}

	/** The accounting consultation of the billed charge lists its item with the accounts of the ledger entry. */
	@Test
	public void contabilConsultaDaCobranca() throws Exception {
		Long cobranca = movimentoContabil();
		List<DataMap> linhas = this.<IntegracaoArgyrosON>bean("integracaoArgyrosON").listarConsultaContabilCobrancas(null, null, null, null,
				cobranca, null, null, null, null);
		assertEquals(2, linhas.size());
		assertEquals("1 11201 31101", linhas.get(0).get("ITEMCOBRANCA") + " " + linhas.get(0).get("CONTA_D") + " " + linhas.get(0).get("CONTA_C"));
		assertEquals("2 11201 31101", linhas.get(1).get("ITEMCOBRANCA") + " " + linhas.get(1).get("CONTA_D") + " " + linhas.get(1).get("CONTA_C"));
	}

	/** The charge's accounting movements: its billing items of 100 and 50, each debited to 11201 and credited to 31101. */
	@Test
	public void contabilMovimentosDaCobranca() throws Exception {
		Long cobranca = movimentoContabil();
		List<DataMap> linhas = this.<FinanceiroON>bean("financeiroON").listarMovimentosContabeis(cobranca);
		assertEquals(2, linhas.size());
		assertEquals("11201 31101 100", linhas.get(0).get("CONTA_D") + " " + linhas.get(0).get("CONTA_C") + " "
				+ linhas.get(0).getBigDecimal("VALOR").intValue());
		assertEquals("11201 31101 50", linhas.get(1).get("CONTA_D") + " " + linhas.get(1).get("CONTA_C") + " "
				+ linhas.get(1).getBigDecimal("VALOR").intValue());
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
		unidadeEnsino("OUTRA");
		Repositorio repositorio = bean("repositorio");
		this.<InstituicaoON>bean("instituicaoON").removerUnidadeEnsino(repositorio.buscarPorId("LIVRE", Ly_unidade_ensino.class));
		assertFalse(repositorio.existeRegistroSql("SELECT 1 FROM LY_UNIDADE_ENSINO WHERE UNIDADE_ENS = 'LIVRE'", new DataMap()));
		assertTrue(repositorio.existeRegistroSql("SELECT 1 FROM LY_UNIDADE_ENSINO WHERE UNIDADE_ENS = 'OUTRA'", new DataMap()));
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

	/** Internship subject EST2 and its class T1 of 2030/1 (stored, after alunoETurma()). */
	private void est2() throws Exception {
		this.<ServicoDisciplinaDAO>bean("servicoDisciplinaDAO").incluir(disciplinaDeEstagio("EST2", "S"));
		this.<ServicoTurmaDAO>bean("servicoTurmaDAO").incluir(turma("EST2"));
	}

	/** Internship E1 of the student in EST1 of 2030/1 from today, order 1, in the history (stored). */
	private Ly_histestagio estagioNoHistorico() throws Exception {
		Ly_histestagio e = estagio(new Ly_histestagio());
		this.<Repositorio>bean("repositorio").inserir(e);
		return e;
	}

	/** Company EMP (stored) and internship E1 of the student in EST1 of 2030/1 from today, order 1, in the row given (not
	 *  stored). */
	private <T extends DataMap> T estagio(T e) throws Exception {
		Ly_empresa emp = new Ly_empresa();
		emp.setEmpresa("EMP");
		emp.setRazao_social("Empresa EMP");
		this.<Repositorio>bean("repositorio").inserir(emp);
		e.put("aluno", ALUNO);
		e.put("ordem", (short) 1);
		e.put("ano", (short) 2030);
		e.put("semestre", (byte) 1);
		e.put("disciplina", "EST1");
		e.put("estagio_trab", "E1");
		e.put("dtini", new Date());
		return e;
	}

	/** The student's history lines (stored), Aprovado, of EST1 and EST2 in class T1 of 2030/1. */
	private void historicoDeEst1EEst2() throws Exception {
		est2();
		Ly_histmatricula h = new Ly_histmatricula();
		h.putAll(historico(ALUNO, "EST1", "Aprovado"));
		h.setDisciplina("EST2");
		Repositorio repositorio = bean("repositorio");
		repositorio.inserir(h);
		repositorio.flush();
	}

	/** Student 2030001 enrolled (stored) in class T1 of EST1, charged with the rest, and of EST2, charged separately. */
	private void matriculasEst1EEst2() throws Exception {
		alunoETurma();
		est2();
		matricula("EST1", "N");
		matricula("EST2", "S");
	}

	/** Enrolment (stored) of student 2030001 in class T1 of the subject of 2030/1, charged separately or not. */
	private void matricula(String disciplina, String cobrancaSeparada) throws Exception {
		Ly_matricula m = new Ly_matricula();
		m.setAluno(ALUNO);
		m.setDisciplina(disciplina);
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

	/** The student's rows in the table: their count and the greatest subject. */
	private String disciplinas(String tabela) throws Exception {
		DataMap d = consulta("SELECT COUNT(*) AS N, MAX(DISCIPLINA) AS D FROM " + tabela + " WHERE ALUNO = :id", ALUNO);
		return d.get("N") + " " + d.get("D");
	}


	/** A billed charge (committed) with items of 100 and of 50 (a day later), billing event 510 of 2010 debiting account
	 *  11201 and crediting 31101, posted to the ledger by IntegracaoArgyrosON's job; the charge's number. */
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
			Ly_item_lanc i2 = new Ly_item_lanc();
			i2.putAll(i);
			i2.setItemcobranca((short) 2);
			i2.setData(new Date(ContextoFinanceiro.VENCIMENTO.getTime() + 24L * 3600 * 1000));
			i2.setValor(new BigDecimal(50));
			repositorio.inserir(i2);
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
