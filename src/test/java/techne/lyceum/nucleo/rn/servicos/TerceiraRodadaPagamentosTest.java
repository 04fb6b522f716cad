package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static techne.lyceum.DadosTeste.mapa;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.hades.nucleo.tabela.Hd_banco;
import techne.hades.nucleo.tabela.Hd_uf;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.hades.nucleo.rn.dao.ServicoBancoDAO;
import techne.lyceum.nucleo.constantes.TipoPagamentoEnum;
import techne.lyceum.nucleo.modelo.Pessoa;
import techne.lyceum.nucleo.rn.ServicoBoletoDAO;
import techne.lyceum.nucleo.tabela.Ly_boleto;
import techne.lyceum.nucleo.tabela.Ly_fl_pessoa;
import techne.lyceum.nucleo.tabela.Ly_pessoa;
import techne.lyceum.nucleo.td.LancCreditoBoletoTD;
import techne.lyceum.nucleo.td.LancDebitoBoletoTD;
import techne.lyceum.nucleo.td.PagamentoCobrancaRespTD;

/** Round 3 of the stand-in database (issue 36, items 3 and 4): a refund of what was paid in excess, the teachers' entry
 *  points, the student's NFS-e, the debits and credits of slips of models 2 and 16, a slip's payment from the bank with
 *  a discount difference. */
public class TerceiraRodadaPagamentosTest extends ContextoFinanceiro {

	private static final long DIA = 24L * 3600 * 1000;

	/** Charges of 200.00 (March) and 100.00 (April) of payer R1, paid with 260.00 and 130.00: the 90.00 paid in excess is
	 *  refunded, after which both owe 0.00 and no charge is offered for another refund; a refund of 0.00 is refused. */
	@Test
	public void devolucaoDoPagoAMais() throws Exception {
		alunoEResponsavel();
		codigoMensalidade("S", "N");
		this.<Repositorio>bean("repositorio").flush();
		financeiroON = bean("financeiroON");
		Long marco = cobrancaDoDebito(MARCO, "200.00");
		Long abril = cobrancaDoDebito(new Date(MARCO.getTime() + 31 * DIA), "100.00");
		paga(marco, "260.00");
		paga(abril, "130.00");
		financeiroON.cadastrarDevolucaoAlunoIntervalo("R1", "2010001", (short) 2010, (short) 2010, (byte) 1, (byte) 12, new BigDecimal("90.00"),
				BigDecimal.ZERO, new BigDecimal("90.00"), BigDecimal.ZERO, BigDecimal.ZERO, "Dinheiro", "Pago a mais", null, null, null, null,
				null, null, null, null, null, null);
		assertEquals(0, BigDecimal.ZERO.compareTo(devido(marco)));
		assertEquals(0, BigDecimal.ZERO.compareTo(devido(abril)));
		assertNull(financeiroON.buscaCobrancaNegativaDevolucao("R1", "2010001", (short) 2010, (short) 2010, (byte) 1, (byte) 12));
		assertEquals(MensagemLyceum.get("aonline.financeiro.devolucao.cadastro.valor.menor.que.zero"),
				mensagemDaRecusa(() -> financeiroON.cadastrarDevolucaoAlunoIntervalo("R1", "2010001", (short) 2010, (short) 2010, (byte) 1,
						(byte) 12, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, "Dinheiro", "Pago a mais",
						null, null, null, null, null, null, null, null, null, null)));
	}

	/** Teachers Ana Prado and Caio Reis registered, Ana renamed through the teacher's record, then through her person's
	 *  (with and without its flex fields), each past the teachers' entry points; a change with no teacher is refused. */
	@Test
	public void docentesPassamPelosPontosDeEntrada() throws Exception {
		periodo();
		Ly_pessoa ana = pessoa("Ana Prado", null, null);
		ana.putAll(mapa("sexo", "F", "pais_nasc", "Brasil", "rg_tipo", "RG", "rg_num", "123", "rg_emissor", "IFP", "rg_uf", "RJ", "rg_dtexp",
				VENCIMENTO));
		Hd_uf uf = new Hd_uf();
		uf.setUf("RJ");
		uf.setNome("Rio de Janeiro");
		this.<Repositorio>bean("repositorio").inserir(uf);
		final PessoaON on = bean("pessoaON");
		Long primeiro = on.cadastrarDocente(docente("Ana Prado", ana));
		Long segundo = on.cadastrarDocente(docente("Caio Reis", pessoa("Caio Reis", null, null)));
		DataMap alteracao = docente("Ana Prado Lima", ana);
		alteracao.put("numFunc", primeiro);
		on.alterarDocente(alteracao);
		assertEquals("Ana Prado Lima Caio Reis", nomeDoDocente(primeiro) + " " + nomeDoDocente(segundo));
		Ly_pessoa nova = new Ly_pessoa();
		nova.putAll(ana);
		nova.setNome_compl("Ana Prado Souza");
		nova.put("codigoDocente", primeiro);
		assertEquals(0, on.alterarPessoa(ana, nova, false, false, true).size());
		assertEquals("Ana Prado Souza", nomeDoDocente(primeiro));
		Ly_pessoa outra = new Ly_pessoa();
		outra.putAll(nova);
		outra.setNome_compl("Ana Souza");
		Ly_fl_pessoa flex = new Ly_fl_pessoa();
		flex.setPessoa(ana.getPessoa());
		assertEquals(0, on.alterarPessoaEFlPessoa(nova, outra, false, false, true, null, flex).size());
		assertEquals("Ana Souza", nomeDoDocente(primeiro));
		final DataMap semNumero = docente("Ana", ana);
		assertEquals(MensagemLyceum.getCampoObrigatorio("Código do Docente"), mensagemDaRecusa(() -> on.alterarDocente(semNumero)));
	}

	/** A teacher's record (not stored) of the name and person, living in Rio de Janeiro, identity issued in RJ, full time. */
	private DataMap docente(String nome, Ly_pessoa pessoa) throws Exception {
		return mapa("nomeCompleto", nome, "pessoa", this.<Repositorio>bean("repositorio").buscarPorId(pessoa.getPessoa(), Pessoa.class),
				"endereco", "Rua C", "enderecoNumero", "3", "municipio", CIDADE, "cep", "20000000", "tipoDocumento", "RG", "numeroDocumento",
				"123", "emissorDocumento", "IFP", "ufDocumento", "RJ", "dataExpedicaoDocumento", VENCIMENTO, "paisResidencial", "Brasil",
				"percentualTempoDedicado", 100, "fecharTurmaInternet", Boolean.FALSE);
	}

	private String nomeDoDocente(Long numFunc) throws Exception {
		this.<Repositorio>bean("repositorio").flush();
		return consulta("SELECT NOME_COMPL FROM LY_DOCENTE WHERE NUM_FUNC = :id", numFunc).getString("nome_compl");
	}

	/** Student 2010001's slips carrying an NFS-e (8 and 9, sent with their RPS 7 and 8) are listed with what the sending
	 *  stored on them; a third slip, not sent, is not; a student must be given. */
	@Test
	public void notasFiscaisEletronicasDoAluno() throws Exception {
		alunoEResponsavel();
		codigoMensalidade("S", "N");
		contaBanco((short) 1, "1", "1", "Faculdade");
		ServicoBoletoDAO dao = bean("ServicoBoletoDAO");
		List<Long> boletos = new ArrayList<Long>();
		for (int i = 1; i <= 3; i++) {
			Long boleto = dao.incluir(boleto((short) 1, "1", "1", (long) i)).getBoleto();
			itemDeMensalidade(cobranca(i, i), boleto);
			boletos.add(boleto);
		}
		for (int i = 0; i < 2; i++) {
			Ly_boleto velho = dao.obter(boletos.get(i)), novo = new Ly_boleto();
			novo.putAll(velho);
			novo.setNumero_rps(7L + i);
			novo.setValor_servico_rps(new BigDecimal("100.00"));
			novo.setNumero_nfe(8L + i);
			novo.setData_emissao_nfe(MARCO);
			novo.setData_envio_rps(MARCO);
			dao.alterar(velho, novo);
		}
		this.<Repositorio>bean("repositorio").flush();
		final FinanceiroON on = bean("financeiroON");
		List<String> notas = new ArrayList<String>();
		for (DataMap n : on.listarNotasFiscaisEletronicas("2010001"))
			notas.add(n.getLong("boleto") + " " + n.getLong("numero_nfe") + " " + n.getLong("numero_rps") + " "
					+ n.getBigDecimal("valor_servico_rps") + " " + (n.getDate("data_emissao_nfe").getTime() == MARCO.getTime()));
		assertEquals(Arrays.asList(boletos.get(0) + " 8 7 100.00 true", boletos.get(1) + " 9 8 100.00 true"), notas);
		assertEquals(MensagemLyceum.getCampoObrigatorio("Código do Aluno"), mensagemDaRecusa(() -> on.listarNotasFiscaisEletronicas(null)));
	}

	/** A slip of the January and February tuitions (100.00 each), 30.00 of January's paid: printed in model 2, then in
	 *  model 16, it lists both debits and the payment. */
	@Test
	public void boletoModelos2E16ListaDividasEPagamentos() throws Exception {
		alunoEResponsavel();
		codigoMensalidade("S", "N");
		Long boleto = boletoDasMensalidades(2);
		paga(consulta("SELECT MIN(COBRANCA) AS C FROM LY_ITEM_LANC WHERE BOLETO = :id", boleto).getLong("c"), "30.00");
		FinanceiroON on = bean("financeiroON");
		for (int modelo : new int[] { 2, 16 }) {
			this.<Repositorio>bean("repositorio").executaSQL("UPDATE LY_OPCOES_BOLETO SET MODELO = :m", mapa("m", modelo));
			DataMap dados = on.obterDadosImpressaoBoleto(boleto);
			List<String> linhas = new ArrayList<String>();
			for (Object d : (List<?>) dados.get("lancDebitoBoletoList"))
				linhas.add(((LancDebitoBoletoTD) d).getMes() + " " + ((LancDebitoBoletoTD) d).getValor());
			for (Object c : (List<?>) dados.get("lancCreditoBoletoList"))
				linhas.add(((LancCreditoBoletoTD) c).getMes() + " " + ((LancCreditoBoletoTD) c).getValor().setScale(2));
			assertEquals("modelo " + modelo, Arrays.asList("1 100.00", "2 100.00", "1 30.00"), linhas);
		}
	}

	/** Bank 341, account 0057/123457 with slip options of the model, and a slip (stored) of it holding a tuition of 100.00
	 *  of January and one of February; its number. */
	private Long boletoDasMensalidades(int modelo) throws Exception {
		Hd_banco banco = new Hd_banco();
		banco.setBanco((short) 341);
		banco.setNome("Itaú");
		this.<ServicoBancoDAO>bean("servicoBancoDAO").incluir(banco);
		contaBanco((short) 341, "0057", "123457", "Faculdade de Direito");
		opcoesDeBoleto(modelo);
		Ly_boleto b = boletoItau();
		b.setConvenio("1");
		Long boleto = this.<ServicoBoletoDAO>bean("ServicoBoletoDAO").incluir(b).getBoleto();
		itemDeMensalidade(cobranca(1, 1), boleto);
		itemDeMensalidade(cobranca(2, 2), boleto);
		this.<Repositorio>bean("repositorio").flush();
		return boleto;
	}

	/** The bank's payment of the slip of 200.00 with 190.00, then with 205.00, on the due date, under options that
	 *  correct the discount (up to 20.00), is worked out over its charges: January's 100.00 settled, the rest on February,
	 *  and the difference (10.00 short, 5.00 over) is the January charge's discount; a payment with no slip is refused. */
	@Test
	public void pagamentoDoBancoComDiferencaDeDesconto() throws Exception {
		alunoEResponsavel();
		codigoMensalidade("S", "N");
		Long boleto = boletoDasMensalidades(1);
		Repositorio repositorio = bean("repositorio");
		repositorio.executaSQL("UPDATE LY_OPCOES_BOLETO SET ACERTA_DESCONTO = 'S', PERC_VALOR = 'Valor', VALOR = 20");
		repositorio.executaSQL("UPDATE LY_COBRANCA SET DATA_DE_FATURAMENTO = DATA_DE_VENCIMENTO");
		final FinanceiroON on = bean("financeiroON");
		List<String> pagos = new ArrayList<String>();
		List<String> descontos = new ArrayList<String>();
		for (String valor : new String[] { "190.00", "205.00" }) {
			on.preencherCobrancasPagamentoErroMov(1L, boleto, new BigDecimal(valor), VENCIMENTO, null, "Retorno", 341L, "0057", "123457", null,
					"1", null, null);
			for (DataMap c : on.listarCobrancasaSeremPagas(null)) {
				pagos.add(c.getInteger("mes") + " " + c.getBigDecimal("valorcobr").setScale(2));
				descontos.add(c.getInteger("mes") + " " + c.getBigDecimal("descontos").setScale(2));
			}
		}
		assertEquals(Arrays.asList("1 100.00", "2 90.00", "1 100.00", "2 105.00"), pagos);
		assertEquals(Arrays.asList("1 10.00", "2 0.00", "1 -5.00", "2 0.00"), descontos);
		assertEquals(MensagemLyceum.getCampoObrigatorio("Boleto"), mensagemDaRecusa(() -> on.preencherCobrancasPagamentoErroMov(1L, null,
				new BigDecimal("190.00"), VENCIMENTO, null, "Retorno", 341L, "0057", "123457", null, "1", null, null)));
	}

	/** A debit of code MENS of student 2010001 charged to R1 on the date; its charge. */
	private Long cobrancaDoDebito(Date data, String valor) throws Exception {
		Long debito = financeiroON.geraDebitoCobranca("MENS", "2010001", Collections.singletonList("R1"), (short) 2010, (byte) 1, data,
				new BigDecimal(valor), null, "Mensalidade", null, false);
		return consulta("SELECT COBRANCA FROM LY_ITEM_LANC WHERE LANC_DEB = :id", debito).getLong("cobranca");
	}

	/** R1's payment in cash of the value on the charge, on March 9th. */
	private void paga(Long cobranca, String valor) throws Exception {
		PagamentoCobrancaRespTD pagamento = new PagamentoCobrancaRespTD();
		pagamento.setSessaoId("1");
		pagamento.setResp("R1");
		pagamento.setCobranca(new BigDecimal(cobranca));
		pagamento.setValorPagamento(new BigDecimal(valor));
		pagamento.setDataPagamento(MARCO);
		pagamento.setTipoPagamento(TipoPagamentoEnum.Dinheiro);
		pagamento.setCalculaEncargosDesc("N");
		pagamento.setEfetivaPagamento("S");
		pagamento.setLancCred(BigDecimal.ZERO);
		this.<FinanceiroON>bean("financeiroON").executaProcedurePagamentoCobrancaResp(pagamento);
	}
}
