/*
 * Builds financial test fixtures for subclasses by storing rows through the DAO beans and the
 * repository that bean(...) looks up. The helpers must run in order: periodo comes before aluno
 * and responsavel, since the system options must exist first. pessoa stores the shared
 * municipality only when it is absent, and alunoPagante and alunoEResponsavel bundle these steps
 * before cobranca(mes, numero) or itemDeMensalidade add rows keyed to student 2010001 and payer
 * R1. The static builders return unsaved objects that tests hand to services. cobrancaDeR1 fills
 * the financeiroON and lancDeb fields that tests read afterwards.
 */
package techne.lyceum.nucleo.rn.servicos;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.hades.nucleo.rn.ServicoTransacaoDAO;
import techne.hades.nucleo.tabela.Hd_municipio;
import techne.hades.nucleo.tabela.Hd_transacao;
import techne.lyceum.ContextoLyceum;
import techne.lyceum.DadosTeste;
import techne.lyceum.hades.nucleo.rn.dao.ServicoMunicipioDAO;
import techne.lyceum.nucleo.rn.ServicoAlunoDAO;
import techne.lyceum.nucleo.rn.ServicoBoletoDAO;
import techne.lyceum.nucleo.rn.ServicoCobrancaDAO;
import techne.lyceum.nucleo.rn.ServicoContaBancoDAO;
import techne.lyceum.nucleo.rn.ServicoCurriculoDAO;
import techne.lyceum.nucleo.rn.ServicoCursoDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesBoletoDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesDAO;
import techne.lyceum.nucleo.rn.ServicoPessoaDAO;
import techne.lyceum.nucleo.rn.ServicoRespFinanDAO;
import techne.lyceum.nucleo.rn.ServicoSerieDAO;
import techne.lyceum.nucleo.rn.ServicoTipoIngressoDAO;
import techne.lyceum.nucleo.rn.ServicoTurnoDAO;
import techne.lyceum.nucleo.rn.ServicoUnidadeEnsinoDAO;
import techne.lyceum.nucleo.rn.ServicoUnidadeFisicaDAO;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_boleto;
import techne.lyceum.nucleo.tabela.Ly_cheques;
import techne.lyceum.nucleo.tabela.Ly_cobranca;
import techne.lyceum.nucleo.tabela.Ly_conta_banco;
import techne.lyceum.nucleo.tabela.Ly_item_lanc;
import techne.lyceum.nucleo.tabela.Ly_lanc_debito;
import techne.lyceum.nucleo.tabela.Ly_opcoes;
import techne.lyceum.nucleo.tabela.Ly_opcoes_boleto;
import techne.lyceum.nucleo.tabela.Ly_pessoa;
import techne.lyceum.nucleo.tabela.Ly_plano_pgto_periodo;
import techne.lyceum.nucleo.tabela.Ly_resp_finan;
import techne.lyceum.nucleo.tabela.Ly_serie;
import techne.lyceum.nucleo.tabela.Ly_tipo_ingresso;
import techne.lyceum.nucleo.tabela.Ly_turno;
import techne.lyceum.nucleo.tabela.Ly_unidade_ensino;
import techne.lyceum.nucleo.tabela.Ly_unidade_fisica;
import techne.lyceum.nucleo.td.AcordoPreAcordoTD;

/** Financial test data through the DAO beans: city RJ, unit UNI, campus CAMPUS, period 2010/1, course DIR (shift NOI, curriculum C1, series 1), people, a student, a payer, a charge. */
public abstract class ContextoFinanceiro extends ContextoLyceum {

	/**
	 * Municipality key shared by people, payers and both units; pessoa inserts the municipality
	 * row only once, however many people a test creates.
	 */
	static final String CIDADE = "3304557";
	static final Date VENCIMENTO = new Date(1262340000000L); // 2010-01-01 10:00 UTC
	static final Date MARCO = new Date(1268132400000L); // 2010-03-09 11:00 UTC

	/**
	 * Assigned only by cobrancaDeR1, so it stays null in tests that never call it.
	 */
	protected FinanceiroON financeiroON;

	/**
	 * Debit number returned by geraDebitoCobranca in cobrancaDeR1, null otherwise; cobrancaDeR1
	 * uses it to find the charge the debit landed in.
	 */
	protected Long lancDeb;

	/** A person (stored); a CPF and birth date only when given. */
	protected Ly_pessoa pessoa(String nome, String cpf, Date nascimento) throws Exception {
		// Checking first lets one test call pessoa several times, as alunoEResponsavel does twice,
		// without storing the municipality key again.
		if (this.<Repositorio>bean("repositorio").buscarPorId(CIDADE, Hd_municipio.class) == null) {
			Hd_municipio m = new Hd_municipio();
			m.setMunicipio(CIDADE);
			m.setNome("Rio de Janeiro");
			this.<ServicoMunicipioDAO>bean("ServicoMunicipioDAO").incluir(m);
		}
		Ly_pessoa p = new Ly_pessoa();
		p.setNome_compl(nome);
		p.setCpf(cpf);
		p.setDt_nasc(nascimento);
		p.setEndereco("Rua C");
		p.setEnd_num("3");
		p.setEnd_municipio(CIDADE);
		p.setCep("20000000");
		p.setDivida_biblio("N");
		p.setAutoriza_envio_mail("N");
		// Returns what incluir gives back, and aluno and responsavel read getPessoa() from it, so
		// callers must pass on this returned object rather than the one built here.
		return this.<ServicoPessoaDAO>bean("servicoPessoaDAO").incluir(p);
	}

	/** Academic period 2010/1 and the system options (2010/1, the rest as the DAO defaults them), stored. */
	protected void periodo() throws Exception {
		// Both dates passed for the period are VENCIMENTO.
		DadosTeste.incluirPeriodoLetivo(2010, 1, VENCIMENTO, VENCIMENTO);
		Ly_opcoes opcoes = new Ly_opcoes();
		opcoes.setAno_letivo((short) 2010);
		opcoes.setSem_letivo((byte) 1);
		this.<ServicoOpcoesDAO>bean("ServicoOpcoesDAO").incluir(opcoes);
	}

	/** Student (stored) of course DIR, with the course and what it rests on (after periodo()). */
	protected Ly_aluno aluno(String codigo, Ly_pessoa p) throws Exception {
		// Every call stores the unit, campus, shift, course, curriculum, series and entry type
		// again with the same keys, so a second call in one test would repeat all of those rows.
		Ly_unidade_ensino ue = new Ly_unidade_ensino();
		ue.setUnidade_ens("UNI");
		ue.setNome_comp("Faculdade de Direito");
		ue.setEndereco("Rua D");
		ue.setEnd_num("4");
		ue.setMunicipio(CIDADE);
		ue.setCep("20000000");
		this.<ServicoUnidadeEnsinoDAO>bean("servicoUnidadeEnsinoDAO").incluir(ue);
		Ly_unidade_fisica uf = new Ly_unidade_fisica();
		uf.setUnidade_fis("CAMPUS");
		uf.setNome_comp("Campus Praia");
		uf.setEndereco("Rua D");
		uf.setEnd_num("4");
		uf.setMunicipio(CIDADE);
		uf.setCep("20000000");
		this.<ServicoUnidadeFisicaDAO>bean("servicoUnidadeFisicaDAO").incluir(uf);
		Ly_turno turno = new Ly_turno();
		turno.setTurno("NOI");
		turno.setMnemonico("N");
		this.<ServicoTurnoDAO>bean("servicoTurnoDAO").incluir(turno);
		// Insertion order follows references: the course names unit UNI, the curriculum names
		// course DIR and shift NOI, and the series and student name all of them.
		this.<ServicoCursoDAO>bean("servicoCursoDAO").incluir(DadosTeste.curso("DIR", "Direito", "UNI"));
		this.<ServicoCurriculoDAO>bean("servicoCurriculoDAO").incluir(DadosTeste.curriculo("DIR", "NOI", 2010, VENCIMENTO, 10, 14));
		Ly_serie s = new Ly_serie();
		s.setCurso("DIR");
		s.setTurno("NOI");
		s.setCurriculo("C1");
		s.setSerie((short) 1);
		s.setDescricao("Primeiro período");
		this.<ServicoSerieDAO>bean("servicoSerieDAO").incluir(s);
		Ly_tipo_ingresso ti = new Ly_tipo_ingresso();
		ti.setTipo_ingresso("ENEM");
		this.<ServicoTipoIngressoDAO>bean("servicoTipoIngressoDAO").incluir(ti);
		Ly_aluno a = new Ly_aluno();
		a.setAluno(codigo);
		// Links the student to the stored person through the key that pessoa's incluir filled in.
		a.setPessoa(p.getPessoa());
		a.setNome_compl(p.getNome_compl());
		a.setCurso("DIR");
		a.setTurno("NOI");
		a.setCurriculo("C1");
		a.setSerie((short) 1);
		a.setUnidade_fisica("CAMPUS");
		a.setTipo_ingresso("ENEM");
		a.setAno_ingresso((short) 2010);
		a.setSem_ingresso((byte) 1);
		a.setAnoconcl_2g((short) 2009);
		a.setSit_aluno("Ativo");
		return this.<ServicoAlunoDAO>bean("servicoAlunoDAO").incluir(a);
	}

	/** Payer (stored) of the person; the system options must exist. */
	protected Ly_resp_finan responsavel(String codigo, Ly_pessoa p) throws Exception {
		// The javadoc requires the system options, so periodo must have run before this.
		Ly_resp_finan r = new Ly_resp_finan();
		r.setResp(codigo);
		r.setPessoa(p.getPessoa());
		r.setTitular(p.getNome_compl());
		r.setEndereco("Rua C");
		r.setEnd_num("3");
		r.setEnd_municipio(CIDADE);
		r.setCep("20000000");
		return this.<ServicoRespFinanDAO>bean("servicoRespFinanDAO").incluir(r);
	}

	/** Charge (stored) of student 2010001, payer R1, due 01/01/2010, with all it rests on. */
	protected Ly_cobranca cobranca() throws Exception {
		// Passes a null CPF, so the person gets no CPF.
		return cobranca(null);
	}

	/** Charge (stored) of student 2010001, payer R1, due 01/01/2010, with all it rests on; the person's CPF as given. */
	protected Ly_cobranca cobranca(String cpf) throws Exception {
		// The same stored person becomes both student 2010001 and payer R1.
		alunoPagante(cpf);
		return cobranca(1, 1);
	}

	/** Charge (stored) of student 2010001 and payer R1 of the month and number given in 2010, due 01/01/2010. */
	protected Ly_cobranca cobranca(int mes, int numero) throws Exception {
		// Student, payer and year are fixed, so only mes and numero tell several charges of one
		// test apart; mes is cast to byte and numero to short, so both must fit those ranges.
		Ly_cobranca c = new Ly_cobranca();
		c.setAluno("2010001");
		c.setResp("R1");
		c.setAno((short) 2010);
		c.setMes((byte) mes);
		c.setNum_cobranca((short) numero);
		c.setData_de_vencimento(VENCIMENTO);
		// The generation date is also VENCIMENTO, the same as the due date.
		c.setData_de_geracao(VENCIMENTO);
		return this.<ServicoCobrancaDAO>bean("ServicoCobrancaDAO").incluir(c);
	}

	/** Entry code MENS (Mensalidade, priority 1, active), stored: slip flag as given, the flags junta_prox_mensalidade,
	 *  pgtocursoaulas and ver_inadimplencia as given in demais. */
	protected void codigoMensalidade(String boleto, String demais) throws Exception {
		DadosTeste.incluirCodigoDeLancamento("MENS", "Mensalidade", 1, boleto, demais);
	}

	/** Bank account (stored). */
	protected void contaBanco(short banco, String agencia, String conta, String titular) throws Exception {
		Ly_conta_banco c = new Ly_conta_banco();
		c.setBanco(banco);
		c.setAgencia(agencia);
		c.setConta_banco(conta);
		c.setTitular(titular);
		this.<ServicoContaBancoDAO>bean("ServicoContaBancoDAO").incluir(c);
	}

	/** Slip options (stored) of account 0057/123457 of bank 341, wallet 109, of the model. */
	protected Ly_opcoes_boleto opcoesDeBoleto(int modelo) throws Exception {
		// Uses the same bank, agency, account and wallet as boletoItau, so a slip built there
		// matches these options.
		Ly_opcoes_boleto opcoes = new Ly_opcoes_boleto();
		opcoes.setBanco((short) 341);
		opcoes.setAgencia("0057");
		opcoes.setConta_banco("123457");
		opcoes.setCarteira("109");
		opcoes.setImprime_fx_pgto("N");
		opcoes.setVcto_no_mes_atual("N");
		// Every yes/no option here is "N", and the barcode position is 0.
		opcoes.setPos_cod_barras(0L);
		opcoes.setModelo((short) modelo);
		opcoes.setImprime_obs_bolsa("N");
		opcoes.setAcerta_multa("N");
		return this.<ServicoOpcoesBoletoDAO>bean("servicoOpcoesBoletoDAO").incluir(opcoes);
	}

	/** Slip 1 (not stored) of account 0057/123457 of bank 341, wallet 109, our number 87654321, payer R1, processed
	 *  on the due date, every flag off. */
	protected static Ly_boleto boletoItau() {
		Ly_boleto b = boleto((short) 341, "0057", "123457", 87654321L);
		b.setBoleto(1L);
		b.setCarteira("109");
		return b;
	}

	/** Slip (not stored) of the account, payer R1, processed on the due date, every flag off. */
	protected static Ly_boleto boleto(short banco, String agencia, String conta, Long nossoNumero) {
		Ly_boleto b = new Ly_boleto();
		b.setBanco(banco);
		b.setAgencia(agencia);
		b.setConta_banco(conta);
		b.setResp("R1");
		b.setData_proc(VENCIMENTO);
		b.setNosso_numero(nossoNumero);
		// These flags are set by column name through put, each to "N", because the builder leaves
		// every flag off.
		for (String n : new String[] { "debito_automatico", "debito_auto_cancelado", "removido", "aceito", "impresso", "enviado", "env_cancel", "cancel_banco", "impresso_web" })
			b.put(n, "N");
		return b;
	}

	/** The bank's registration of the slip, today. */
	protected void registra(Long boleto) throws Exception {
		// The slip must already be stored. novo starts as a full copy of it, so the only field
		// that differs when alterar compares old and new is data_registro.
		Ly_boleto velho = this.<Repositorio>bean("repositorio").buscarPorId(boleto, Ly_boleto.class), novo = new Ly_boleto();
		novo.putAll(velho);
		novo.setData_registro(new Date());
		this.<ServicoBoletoDAO>bean("ServicoBoletoDAO").alterar(velho, novo);
	}

	/** A debit of 100 (code MENS) of student 2010001 in 2010/1 and its item 1 (both stored) in the charge and the slip. */
	protected void itemDeMensalidade(Ly_cobranca c, Long boleto) throws Exception {
		// Inserts through the repository directly rather than through the DAO services, and uses
		// the same value of 100 on both the debit and its item.
		Repositorio repositorio = bean("repositorio");
		Ly_lanc_debito d = new Ly_lanc_debito();
		d.setCodigo_lanc("MENS");
		d.setAluno("2010001");
		d.setAno_ref((short) 2010);
		d.setPeriodo_ref((byte) 1);
		d.setData(VENCIMENTO);
		d.setValor(new BigDecimal(100));
		// d is reassigned because the item needs the debit's lanc_deb, which is read from the row
		// that inserir returns.
		d = repositorio.inserir(d);
		Ly_item_lanc i = new Ly_item_lanc();
		i.setCobranca(c.getCobranca());
		// The item number is fixed at 1, so this helper adds at most one item per charge.
		i.setItemcobranca((short) 1);
		i.setCodigo_lanc("MENS");
		i.setAluno("2010001");
		i.setLanc_deb(d.getLanc_deb());
		i.setBoleto(boleto);
		i.setData(VENCIMENTO);
		i.setValor(new BigDecimal(100));
		i.setEncerr_processado("N");
		repositorio.inserir(i);
	}

	/** Period 2010/1, student 2010001 (Bruno Lima) and payer R1 (Ana Lima, not invoice-only), stored. */
	protected void alunoEResponsavel() throws Exception {
		periodo();
		aluno("2010001", pessoa("Bruno Lima", null, null));
		// setApenas_faturamento acts on the object returned by incluir, after the payer row has
		// been stored.
		responsavel("R1", pessoa("Ana Lima", null, null)).setApenas_faturamento("N");
	}

	/** Deletes, in a transaction of its own (the test's stays open), the rows of the table that a job committed in a
	 *  transaction of its own, as the SQL condition picks them. */
	protected void apagarLinhasCommitadas(String tabela, String condicao) throws Exception {
		// PROPAGATION_REQUIRES_NEW suspends the test's transaction, so the DELETE commits on its
		// own. Rows a job committed separately would not disappear when the test's transaction
		// rolls back. tabela and condicao are pasted into the SQL text as given.
		PlatformTransactionManager gerente = bean("transactionManager");
		TransactionStatus t = gerente.getTransaction(new DefaultTransactionDefinition(TransactionDefinition.PROPAGATION_REQUIRES_NEW));
		this.<Repositorio>bean("repositorio").executaSQL("DELETE FROM " + tabela + " WHERE " + condicao);
		// Committing ends the inner transaction and lets the suspended test transaction resume.
		gerente.commit(t);
	}

	/** The agreement (not yet made) of 300.00 of code MENS of student 2010001 and payer R1 in 2010/1, on March 9th,
	 *  in the number of instalments given. */
	protected static AcordoPreAcordoTD acordoDaMensalidade(int parcelas) {
		AcordoPreAcordoTD dados = new AcordoPreAcordoTD();
		dados.setP_ano(new BigDecimal(2010));
		dados.setP_periodo(BigDecimal.ONE);
		dados.setP_aluno("2010001");
		dados.setP_resp("R1");
		dados.setP_data_acordo(MARCO);
		// The 300.00 equals the two 150.00 instalments of duasParcelas and the debit that
		// cobrancaDeR1 generates.
		dados.setP_valor_acordado(new BigDecimal("300.00"));
		dados.setP_codigo_lanc("MENS");
		dados.setP_descricao("Acordo da mensalidade");
		dados.setP_num_parcelas(new BigDecimal(parcelas));
		return dados;
	}

	/** Two instalments of 150.00, due on March 9th and 31 days later. */
	protected static List<DataMap> duasParcelas() {
		DataMap p1 = new DataMap();
		p1.put("parcela", 1L);
		p1.put("data", MARCO);
		p1.put("valor", new BigDecimal("150.00"));
		DataMap p2 = new DataMap();
		p2.put("parcela", 2L);
		// 31L makes the product long: 31 × 24 × 3600 × 1000 = 2,678,400,000 ms, which exceeds the
		// int maximum of 2,147,483,647 and would overflow in int arithmetic.
		p2.put("data", new Date(MARCO.getTime() + 31L * 24 * 3600 * 1000));
		p2.put("valor", new BigDecimal("150.00"));
		return Arrays.asList(p1, p2);
	}

	/** Student 2010001 with payer R1, the charge code MENS and a debit of 300.00 charged to R1 in one charge; its number. */
	protected Long cobrancaDeR1() throws Exception {
		alunoEResponsavel();
		// Slip flag "S"; the other three flags are "N".
		codigoMensalidade("S", "N");
		// Flushing makes the inserted rows visible to the SQL that geraDebitoCobranca and the
		// later query run.
		this.<Repositorio>bean("repositorio").flush();
		financeiroON = bean("financeiroON");
		// The debit is charged to a one-element payer list, R1 only, dated MARCO.
		lancDeb = financeiroON.geraDebitoCobranca("MENS", "2010001", Collections.singletonList("R1"), (short) 2010, (byte) 1, MARCO,
				new BigDecimal("300.00"), null, "Mensalidade", null, false);
		// Finds the charge through the item row that references the new debit, and reads the first
		// row returned.
		return consulta("SELECT COBRANCA FROM LY_ITEM_LANC WHERE LANC_DEB = :id", lancDeb).getLong("cobranca");
	}


	/** What is owed on the charge: its items less its credits. */
	protected BigDecimal devido(Long cobranca) throws Exception {
		// Reads the view VW_COBRANCA, and returns the VALOR column of the first row for the
		// charge.
		return consulta("SELECT VALOR FROM VW_COBRANCA WHERE COBRANCA = :id", cobranca).getBigDecimal("valor");
	}

	/** The Lyceum transaction, public (any user reaches it). */
	protected void transacaoPublica(String nome) throws Exception {
		// The system is "Lyceum" and publica is "S".
		Hd_transacao t = new Hd_transacao();
		t.setSis("Lyceum");
		t.setTrans(nome);
		t.setPublica("S");
		this.<ServicoTransacaoDAO>bean("servicoTransacaoDAO").incluir(t);
	}

	/** Period 2010/1, student 2010001 and payer R1, both of the person Bruno Lima (CPF as given), stored. */
	protected void alunoPagante(String cpf) throws Exception {
		periodo();
		Ly_pessoa p = pessoa("Bruno Lima", cpf, null);
		aluno("2010001", p);
		responsavel("R1", p);
	}

	/** Payment plan (not stored) of student 2010001 by payer R1 in 2010/1, from the month given, shown in the statement. */
	protected static Ly_plano_pgto_periodo planoDePagamento(int anoInicial, int mesInicial) {
		// Only the starting year and month vary; student, payer and period stay fixed at 2010001,
		// R1 and 2010/1.
		Ly_plano_pgto_periodo plano = new Ly_plano_pgto_periodo();
		plano.setResp("R1");
		plano.setAluno("2010001");
		plano.setAno((short) 2010);
		plano.setPeriodo((byte) 1);
		plano.setAno_inicial((short) anoInicial);
		plano.setMes_inicial((short) mesInicial);
		plano.setDt_ult_alt(VENCIMENTO);
		plano.setAparece_extrato_aluno("S");
		plano.setOutras_dividas("N");
		plano.setImpr_bol_matr_web("N");
		return plano;
	}

	/** Cheque A-000123 (not stored) of account 341/0001/12345, of 300.00, received and to be deposited on the due date. */
	protected static Ly_cheques cheque() {
		// Its 300.00 equals the agreement and debit amounts used elsewhere in this class.
		Ly_cheques cheque = new Ly_cheques();
		cheque.setBanco((short) 341);
		cheque.setAgencia("0001");
		cheque.setConta_banco("12345");
		cheque.setSerie("A");
		cheque.setNumero("000123");
		cheque.setSem_fundos("N");
		cheque.setValor(new BigDecimal("300.00"));
		cheque.setDt_receb(VENCIMENTO);
		cheque.setDt_prev_dep(VENCIMENTO);
		cheque.setPromocional("N");
		return cheque;
	}
}
