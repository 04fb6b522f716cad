/*
 * Runs product jobs and business methods on a financial test context and checks the columns and
 * values they leave behind, read back by SQL or from the lists the methods return. commitaDados
 * answers true only for the RPS test, because its generation and sending jobs run in transactions
 * of their own and must find committed data. Academic records come from an inner ContextoAcademico
 * on this test's container and transaction. One helper pays a charge in excess and registers two
 * deposit refunds. The refund listing test and the cash desk test both use it, and the cash desk
 * test ties the refunds to an opening.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;
import static techne.lyceum.DadosTeste.mapa;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.springframework.transaction.TransactionStatus;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.DadosTeste;
import techne.lyceum.nucleo.constantes.TipoPagamentoEnum;
import techne.lyceum.nucleo.rn.ServicoAlunoDAO;
import techne.lyceum.nucleo.rn.ServicoBoletoDAO;
import techne.lyceum.nucleo.rn.ServicoConfiguracaoDAO;
import techne.lyceum.nucleo.rn.ServicoDisciplinaDAO;
import techne.lyceum.nucleo.rn.ServicoDocumentosNecessariosDAO;
import techne.lyceum.nucleo.rn.ServicoNotaFiscalCodLancDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesNotaFiscalDAO;
import techne.lyceum.nucleo.rn.ServicoParamConfiguracaoDAO;
import techne.lyceum.nucleo.rn.ServicoProcessoIntegracaoDAO;
import techne.lyceum.nucleo.tabela.Ly_cobranca;
import techne.lyceum.nucleo.tabela.Ly_configuracao;
import techne.lyceum.nucleo.tabela.Ly_controle_caixa;
import techne.lyceum.nucleo.tabela.Ly_disciplina;
import techne.lyceum.nucleo.tabela.Ly_documentos_necessarios;
import techne.lyceum.nucleo.tabela.Ly_histmatricula;
import techne.lyceum.nucleo.tabela.Ly_nota_fiscal_cod_lanc;
import techne.lyceum.nucleo.tabela.Ly_opcoes_nota_fiscal;
import techne.lyceum.nucleo.tabela.Ly_param_configuracao;
import techne.lyceum.nucleo.td.PagamentoCobrancaRespTD;
import techne.lyceum.nucleo.td.SolicitacaoServicoTD;

/** Jobs that read columns and values of the product's database: the RPS the program generates, sent; a history line with
 *  a numeric grade; a service's documents; a student's refunds with their paying-out data and a cash desk's closing; an
 *  account's ledger entries with the contest and candidate of their act. */
public class ColunasEValoresTest extends ContextoFinanceiro {

	@Rule
	public TestName teste = new TestName();

	/** The RPS jobs commit in transactions of their own. */
	@Override
	protected boolean commitaDados() {
		// The TestName rule records the running method's name before each test, so only the RPS
		// test gets true here.
		return teste.getMethodName().equals("rpsGeradoPeloProgramaEnviado");
	}

	/** The academic data (ContextoAcademico's), on this test's container and transaction. */
	private final ContextoAcademico academico = new ContextoAcademico() {
	};

	/** Two slips of 100 of campus CAMPUS (series A, last RPS 7, service 101 at 5% ISS, the payer's CPF given) get their RPS
	 *  from the generation job, and the sending job sends them: NFS-e 8 and 9, stamped on the slips. */
	@Test
	public void rpsGeradoPeloProgramaEnviado() throws Exception {
		Long[] boletos;
		Long processo;
		// The slips and the GERA_RPS process are written in a transaction closed before the jobs
		// start. The jobs run in transactions of their own and could not see uncommitted rows.
		TransactionStatus t = container().beginTransaction();
		try {
			boletos = dadosDoRps();
			processo = this.<ServicoProcessoIntegracaoDAO>bean("servicoProcessoIntegracaoDAO").cadastrarProcessoIntegracao("GERA_RPS", "admin",
					null, null, null, null, null, null, null, null, null);
		} finally {
			container().commitOrRollback(t);
		}
		ConfiguracaoON on = bean("configuracaoON");
		// The generation window runs from one day (86400000 ms) before VENCIMENTO up to
		// VENCIMENTO, for campus CAMPUS and series A, under the process id registered above.
		on.executaProcessoGeracaoRps("admin", processo, "U", "CAMPUS", new Date(VENCIMENTO.getTime() - 86400000L), VENCIMENTO, "V", null,
				BigDecimal.ONE, VENCIMENTO, null, "A", null, null, null);
		// The sending window is VENCIMENTO plus or minus one second. The job's log is kept so that
		// it becomes the assertion message when the numbers differ.
		String log = on.executaProcessoEnvioRps(null, on, "usuario", "U", new Date(VENCIMENTO.getTime() - 1000), new Date(VENCIMENTO.getTime() + 1000),
				new Date(), false, false, false, null, null, "CAMPUS", null, null, null, null, null, null, "A").getString("log");
		ServicoBoletoDAO dao = bean("ServicoBoletoDAO");
		// With the last RPS at 7, the two slips are expected to take 8 and 9 in the order they
		// were inserted, and the NFS-e numbers are read back from each slip.
		assertEquals(log, "8 9", dao.obter(boletos[0]).getNumero_nfe() + " " + dao.obter(boletos[1]).getNumero_nfe());
	}

	private Long[] dadosDoRps() throws Exception {
		// This charge carries a payer CPF; the second slip's charge comes from cobranca(2, 2).
		Ly_cobranca c = cobranca("11144477735");
		// The campus row gets its CGC, CCM and phone by direct SQL so the RPS has the issuer's
		// data.
		this.<Repositorio>bean("repositorio").executaSQL("UPDATE LY_UNIDADE_FISICA SET CGC = '11222333000181', CCM = '555', FONE = '(21) 2222-3333' "
				+ "WHERE UNIDADE_FIS = 'CAMPUS'");
		// The campus's numbering options: type U, series A, last number 7. The generation job
		// continues from this number.
		Ly_opcoes_nota_fiscal o = new Ly_opcoes_nota_fiscal();
		o.setFaculdade("CAMPUS");
		o.setTipo("U");
		o.setNota_fiscal(7L);
		o.setNota_fiscal_serie("A");
		o.setSituacao("1");
		o.setCobranca("N");
		this.<ServicoOpcoesNotaFiscalDAO>bean("ServicoOpcoesNotaFiscalDAO").incluir(o);
		codigoMensalidade("S", "S");
		// Ties the MENS ledger code, for campus CAMPUS, type U and series A, to service 101 at a
		// 5% rate without tax incentive.
		Ly_nota_fiscal_cod_lanc l = new Ly_nota_fiscal_cod_lanc();
		l.setCodigo_lanc("MENS");
		l.setFaculdade("CAMPUS");
		l.setTipo("U");
		l.setNota_fiscal_serie("A");
		l.setCodigo_servico(101L);
		l.setAliquota(new BigDecimal(5));
		l.setIncentivo_fiscal("N");
		this.<ServicoNotaFiscalCodLancDAO>bean("servicoNotaFiscalCodLancDAO").incluir(l);
		Ly_configuracao cfg = new Ly_configuracao();
		cfg.setConfiguracao("CONFIGNFSE");
		// The configuration is reassigned to the stored row, so getChave below returns the key the
		// insert produced and the parameters attach to it.
		cfg = this.<ServicoConfiguracaoDAO>bean("servicoConfiguracaoDAO").incluir(cfg);
		for (String[] p : new String[][] { { "usuario", "42" }, { "senha", "segredo" } }) {
			Ly_param_configuracao param = new Ly_param_configuracao();
			param.setChave(cfg.getChave());
			param.setNome(p[0]);
			param.setValor_texto(p[1]);
			this.<ServicoParamConfiguracaoDAO>bean("servicoParamConfiguracaoDAO").incluir(param);
		}
		// Bank account 1 must exist before the two slips of that account are inserted. Each slip
		// then gets a monthly-fee item of its own charge.
		contaBanco((short) 1, "1", "1", "Faculdade");
		Long boleto = this.<ServicoBoletoDAO>bean("ServicoBoletoDAO").incluir(boleto((short) 1, "1", "1", 1L)).getBoleto();
		itemDeMensalidade(c, boleto);
		Long segundo = this.<ServicoBoletoDAO>bean("ServicoBoletoDAO").incluir(boleto((short) 1, "1", "1", 2L)).getBoleto();
		itemDeMensalidade(cobranca(2, 2), segundo);
		// The array order is the order in which the RPS numbers are expected at the assertion.
		return new Long[] { boleto, segundo };
	}

	/** The grade 7,456 of a subject of two decimal places, in a history line stored through MatriculaON, is 7.45; 8,25 of a
	 *  subject of no places given, in a second line, is 8.25. */
	@Test
	public void historicoComNotaNumericaGravado() throws Exception {
		// The student is stored first, because the history lines are written for this student.
		this.<ServicoAlunoDAO>bean("servicoAlunoDAO").incluir(academico.aluno(ContextoAcademico.ALUNO));
		Ly_disciplina d = academico.disciplina("MAT1", "S");
		// Only MAT1 is given two decimal places. MAT2 is stored with none set, to cover the
		// default.
		d.setN_casas_dec_media((byte) 2);
		this.<ServicoDisciplinaDAO>bean("servicoDisciplinaDAO").incluir(d);
		this.<ServicoDisciplinaDAO>bean("servicoDisciplinaDAO").incluir(academico.disciplina("MAT2", "S"));
		Ly_histmatricula h = new Ly_histmatricula();
		h.putAll(academico.historico(ContextoAcademico.ALUNO, "ADM1", "Aprovado"));
		h.setDisciplina("MAT1");
		h.setNota_final("7,456");
		h.setPerc_presenca(new BigDecimal(90));
		Ly_histmatricula h2 = new Ly_histmatricula();
		// The second line copies every column of the first and then overrides only the subject and
		// the grade, so both lines share student, status and attendance.
		h2.putAll(h);
		h2.setDisciplina("MAT2");
		h2.setNota_final("8,25");
		// The student and subjects are flushed before MatriculaON writes the history. The second
		// flush lets the SELECTs below see the new lines.
		this.<Repositorio>bean("repositorio").flush();
		this.<MatriculaON>bean("matriculaON").incluirHistoricoMatricula(h);
		this.<MatriculaON>bean("matriculaON").incluirHistoricoMatricula(h2);
		this.<Repositorio>bean("repositorio").flush();
		// 7,456 with two places is expected as 7.45, so the third decimal is dropped, not rounded
		// up to 7.46.
		assertEquals(new BigDecimal("7.45"), consulta("SELECT NOTA_FINAL_NUM FROM LY_HISTMATRICULA WHERE DISCIPLINA = :id", "MAT1")
				.getBigDecimal("nota_final_num"));
		// 8,25, on a subject with no places given, keeps both decimals as 8.25.
		assertEquals(new BigDecimal("8.25"), consulta("SELECT NOTA_FINAL_NUM FROM LY_HISTMATRICULA WHERE DISCIPLINA = :id", "MAT2")
				.getBigDecimal("nota_final_num"));
	}

	/** The document a service needs is listed, not delivered, on the request's item, its inactive one left out; moving the
	 *  item on is refused while it is pending. */
	@Test
	public void documentosDoItemDaSolicitacao() throws Exception {
		this.<AlunoON>bean("alunoON").incluirAluno(academico.aluno(ContextoAcademico.ALUNO));
		// DECL is the service both documents are registered for and the request is made for.
		DadosTeste.incluirServico("DECL", "Declaração de matrícula");
		Ly_documentos_necessarios documento = new Ly_documentos_necessarios();
		documento.setServico("DECL");
		documento.setDocumento("RG");
		documento.setNome("Identidade");
		this.<ServicoDocumentosNecessariosDAO>bean("servicoDocumentosNecessariosDAO").incluir(documento);
		Ly_documentos_necessarios inativo = new Ly_documentos_necessarios();
		inativo.setServico("DECL");
		inativo.setDocumento("CPF");
		inativo.setNome("Cadastro de pessoa física");
		this.<ServicoDocumentosNecessariosDAO>bean("servicoDocumentosNecessariosDAO").incluir(inativo);
		final SecretariaVirtualON on = bean("secretariaVirtualON");
		SolicitacaoServicoTD carrinho = new SolicitacaoServicoTD();
		carrinho.setCodAluno(ContextoAcademico.ALUNO);
		// Adds a DECL item with quantity 1 and a reason to the cart. The list passed in starts
		// empty.
		on.adicionaItemSolicitacao(new ArrayList<DataMap>(), "DECL", 1L, null, false, null, "para estágio", carrinho, null);
		// Saving the cart gives the request number used to find its item and to query its
		// documents.
		final Long solicitacao = on.gravarSolicitacaoEObterProtocolo(carrinho).getLong("solicitacao");
		this.<Repositorio>bean("repositorio").flush();
		// CPF is made inactive only after the request is saved. Its absence from the listing
		// therefore shows that activity is judged when the documents are listed.
		this.<Repositorio>bean("repositorio").executaSQL("UPDATE LY_DOCUMENTOS_NECESSARIOS SET ATIVO = 'N' WHERE DOCUMENTO = :d", mapa("d", "CPF"));
		// The item's id is not returned by the save, so it is read back by request number.
		final Long item = consulta("SELECT ITEM_SOLICITACAO FROM LY_ITENS_SOLICIT_SERV WHERE SOLICITACAO = :id", solicitacao).getLong("item_solicitacao");
		List<DataMap> documentos = on.listarStatusDosDocumentosDoItemDaSolicitacao(solicitacao, item, "DECL");
		assertEquals(1, documentos.size());
		DataMap status = documentos.get(0);
		// The one document left is RG, with its name and N, meaning not delivered.
		assertEquals("RG Identidade N", status.getString("documento") + " " + status.getString("nome") + " " + status.getString("entregue"));
		// The item still has a pending document, so moving it on is refused. The refusal is
		// checked by its message key exactly as the product spells it.
		assertEquals("secretatia.atendimento.servicos.efetuar.andamento.item.documentos.pendentes",
				mensagemDaRecusa(() -> on.validaPendenciasDoItemParaEfetuarAndamento("DECL", solicitacao, item, "admin", "N")));
	}

	/** 380.00 paid on the charge of 300.00 (its number); the 80.00 paid in excess refunded by deposit in two refunds, of 50.00
	 *  and 30.00, registered at the cash desk opening given. */
	private Long devolucaoPorDeposito(Long abertura) throws Exception {
		Long cobranca = cobrancaDeR1();
		PagamentoCobrancaRespTD pagamento = new PagamentoCobrancaRespTD();
		pagamento.setSessaoId("1");
		pagamento.setResp("R1");
		pagamento.setCobranca(new BigDecimal(cobranca));
		pagamento.setValorPagamento(new BigDecimal("380.00"));
		pagamento.setDataPagamento(MARCO);
		pagamento.setTipoPagamento(TipoPagamentoEnum.Dinheiro);
		pagamento.setCalculaEncargosDesc("N");
		pagamento.setEfetivaPagamento("S");
		pagamento.setLancCred(BigDecimal.ZERO);
		// The payment is made in cash and takes effect now, with no charges or discounts computed
		// and no credit posted. The 80.00 over the charge's 300.00 is what the refunds below
		// return.
		financeiroON.executaProcedurePagamentoCobrancaResp(pagamento);
		// Each refund covers 2010, months 1 to 12, and is paid by deposit to bank 341, branch
		// 0057, account 998877, digit 1. The cash desk opening is passed as a BigDecimal, or null
		// when none is given.
		for (String valor : new String[] { "50.00", "30.00" })
			financeiroON.cadastrarDevolucaoAlunoIntervalo("R1", "2010001", (short) 2010, (short) 2010, (byte) 1, (byte) 12, new BigDecimal(valor),
					BigDecimal.ZERO, new BigDecimal(valor), BigDecimal.ZERO, BigDecimal.ZERO, "Depósito em Conta", "Pago a mais", null, 341L, "0057",
					"998877", "1", "52998224725", "Ana Lima", null, "Corrente", abertura == null ? null : new BigDecimal(abertura));
		return cobranca;
	}

	/** The student's refunds list both refunds with their paying-out data. */
	@Test
	public void devolucoesDoAlunoComDadosDoDeposito() throws Exception {
		// No cash desk opening, so the refunds stand alone.
		Long cobranca = devolucaoPorDeposito(null);
		List<String> linhas = new ArrayList<String>();
		// Only the student code is given as a filter. The line's fields are joined so that one
		// comparison checks charge, value, reason and the paying-out data.
		for (DataMap d : financeiroON.listarDevolucoesAluno(null, "2010001", null, null, null, null))
			linhas.add(d.getString("cobranca") + " " + d.getString("valor") + " " + d.getString("motivo_devolucao") + " " + d.getString("tipo_pag")
					+ " " + d.getString("banco") + " " + d.getString("agencia") + " " + d.getString("conta_banco") + " " + d.getString("dv_conta")
					+ " " + d.getString("cpf_titular"));
		// The listing's order is not part of the check. After sorting, the 30.00 line comes before
		// the 50.00 line, since both begin with the same charge number.
		Collections.sort(linhas);
		assertEquals(Arrays.asList(cobranca + " 30.00 Pago a mais Depósito em Conta 341 0057 998877 1 52998224725",
				cobranca + " 50.00 Pago a mais Depósito em Conta 341 0057 998877 1 52998224725"), linhas);
	}

	/** A cash desk opened with 100.00 where the refunds of 50.00 and 30.00 were registered closes with 20.00. */
	@Test
	public void fechamentoDoCaixaDescontaADevolucao() throws Exception {
		FinanceiroON on = bean("financeiroON");
		Ly_controle_caixa caixa = new Ly_controle_caixa();
		caixa.setMaquina("CAIXA1");
		caixa.setUsuario_lyc("admin");
		caixa.setUsuario_win("admin");
		caixa.setData_abertura(new Date());
		caixa.setHora_abertura(new Date());
		caixa.setValor_abertura(new BigDecimal("100.00"));
		// The stored cash desk row is kept so that its generated id_abertura can receive the
		// refunds.
		caixa = on.incluirControleCaixa(caixa);
		devolucaoPorDeposito(caixa.getId_abertura());
		Ly_controle_caixa fechado = new Ly_controle_caixa();
		// The closed row copies the opening row. It adds the closing date and time and 20.00,
		// which is the 100.00 opening less the 50.00 and 30.00 refunds.
		fechado.putAll(caixa);
		fechado.setData_fechamento(new Date());
		fechado.setHora_fechamento(new Date());
		fechado.setValor_fechamento(new BigDecimal("20.00"));
		// Both the old row and the new row are passed to the update. The flush below lets the
		// SELECT read the stored closing value.
		on.alterarControleCaixa(caixa, fechado);
		this.<Repositorio>bean("repositorio").flush();
		assertEquals(new BigDecimal("20.00"), consulta("SELECT VALOR_FECHAMENTO FROM LY_CONTROLE_CAIXA WHERE ID_ABERTURA = :id",
				caixa.getId_abertura()).getBigDecimal("valor_fechamento"));
	}

	/** Two ledger entries of account 1.1.01 in 2024, of acts of candidates C1 and C2 of contest VEST2024, are listed with them
	 *  by accounting date. */
	@Test
	public void movimentacaoDaContaComConcursoECandidato() throws Exception {
		ArgyrosON argyros = bean("argyrosON");
		// The budget for 2024 with mask 9.9.99, then cost centre type 1, then account 1.1.01 of
		// that budget. They are flushed before the raw SQL inserts below refer to them.
		argyros.inserirOrcamento(mapa("ano", 2024, "mascara", "9.9.99"));
		argyros.inserirCc(mapa("tipoCc", 1, "nome", "Centro de custo"));
		argyros.inserirPlanoContas(mapa("orcAno", 2024, "contaFormatada", "1.1.01", "tipoSaldo", "D", "tipoCc", 1, "escritura", "S", "descricao", "Caixa"));
		Repositorio repositorio = bean("repositorio");
		repositorio.flush();
		Date marco = new Date(1709294400000L); // 2024-03-01 12:00 UTC
		// The later entry, for C2 on the day after marco, is inserted first. Expecting C1 before
		// C2 therefore shows the listing sorts by accounting date and not by insertion.
		for (Object[] a : new Object[][] { { 2, new Date(marco.getTime() + 86400000L), "C2", 30 }, { 1, marco, "C1", 80 } }) {
			DataMap p = mapa("i", a[0], "d", a[1], "c", a[2], "v", a[3]);
			// Each act summary uses the same number for ATO_ID and ITEMATO_ID, and that id links
			// it to its ledger row. It carries the contest VEST2024 and the candidate.
			repositorio.executaSQL("INSERT INTO AY_RESUMO_ATO (ATO_ID, ITEMATO_ID, DT_PROCESSAMENTO, NUMPROC, DATACONTAB, EVENTO_NUM, EVENTO_DESCR, "
					+ "VALOR, CONCURSO, CANDIDATO) VALUES (:i, :i, :d, 1, :d, 510, 'Inscrição', :v, 'VEST2024', :c)", p);
			// A debit of the act's value to account 1101 of 2024, with cost centre type 1 and the
			// act's accounting date.
			repositorio.executaSQL("INSERT INTO AY_RAZAO (ITEMATO_ID, ORC_ANO, UG, NUMUG, CONTA, DATACONTAB, CREDITO, DEBITO, CD, VALOR, TIPOCC) "
					+ "VALUES (:i, 2024, 'SEDE', 1, 1101, :d, 0, :v, 'D', :v, 1)", p);
		}
		List<String> linhas = new ArrayList<String>();
		// The account is queried by year and the number 1101 used in the inserts, with no other
		// filter.
		for (DataMap m : argyros.listarMovimentacaoConta((short) 2024, 1101L, null, null, null))
			linhas.add(m.getString("cd") + " " + m.getString("valor") + " " + m.getString("evento_num") + " " + m.getString("concurso") + " "
					+ m.getString("candidato"));
		assertEquals(Arrays.asList("D 80.00 510 VEST2024 C1", "D 30.00 510 VEST2024 C2"), linhas);
	}
}
