/*
 * Tests financial jobs whose SQL calls dbo functions: the next payer code, the check that a slip
 * may be shown, and the listings. novoResponsavel seeds payers 9, 10 and ABC and returns an
 * unsaved payer without a code. boleto() and item() build a charge with one monthly item tied to
 * an unregistered slip, and registra marks that slip as registered. The tests compare service
 * results taken before and after registration.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.nucleo.rn.ServicoBoletoDAO;
import techne.lyceum.nucleo.rn.ServicoRespFinanDAO;
import techne.lyceum.nucleo.tabela.Ly_boleto;
import techne.lyceum.nucleo.tabela.Ly_cobranca;
import techne.lyceum.nucleo.tabela.Ly_item_lanc;
import techne.lyceum.nucleo.tabela.Ly_pessoa;
import techne.lyceum.nucleo.tabela.Ly_resp_finan;

/** Financial jobs whose SQL calls the database's dbo functions (payer codes, slip check, Argyros listing). */
public class FuncoesBancoFinanceiroTest extends ContextoFinanceiro {

	/** A new payer without a code gets the highest numeric code plus one (dbo.is_numeric, dbo.to_number): 10 beats 9 and "ABC". */
	@Test
	public void cadastraResponsavelComProximoCodigoNumerico() throws Exception {
		// The expected code is 11 because 10 is the highest numeric code: ABC is skipped and the
		// codes are compared as numbers, not as text, where "9" would sort above "10".
		Ly_resp_finan novo = novoResponsavel();
		this.<FinanceiroON>bean("financeiroON").cadastrarResponsavelFinanceiro(novo, false);
		assertEquals("11", novo.getResp());
	}

	/** A slip shows only once the bank registered it (dbo.fn_Permite_Impressao_Boleto), and then to its payer. */
	@Test
	public void mostraBoletoSoDepoisDeRegistrado() throws Exception {
		final Long boleto = boleto();
		final FinanceiroON financeiroON = bean("financeiroON");
		// The person of payer R1, who owns the slip.
		final Long pessoa = this.<Repositorio>bean("repositorio").<Number>buscaPrimeiroCampoSql("SELECT PESSOA FROM LY_RESP_FINAN WHERE RESP = 'R1'").longValue();
		// Before registration the check refuses with this message.
		assertEquals("Boleto ainda não registrado, não é possível visualizá-lo no momento", mensagemDaRecusa(new Runnable() {
			public void run() {
				financeiroON.validaBoletoPessoaLogada(pessoa, boleto);
			}
		}));
		registra(boleto);
		// After registration the same call must return normally; an exception fails the test.
		financeiroON.validaBoletoPessoaLogada(pessoa, boleto);
	}

	/** The serial printing lists the slips the bank registered (dbo.fn_Permite_Impressao_Boleto). */
	@Test
	public void listaBoletosRegistradosParaImpressaoEmSerie() throws Exception {
		Long boleto = boleto();
		Repositorio repositorio = bean("repositorio");
		Map<String, Object> p = new HashMap<String, Object>();
		p.put("banco", 341L);
		p.put("nome", "Itaú");
		// Bank 341 is the bank of the account that boleto() opens for the slip.
		repositorio.executaSQL("INSERT INTO HD_BANCO (BANCO, NOME) VALUES (:banco, :nome)", p);
		Ly_resp_finan velho = repositorio.buscarPorId("R1", Ly_resp_finan.class), novo = new Ly_resp_finan();
		novo.putAll(velho);
		novo.setDda("N");
		// alterar receives the stored payer and a full copy of it, so only DDA changes, to N.
		this.<ServicoRespFinanDAO>bean("servicoRespFinanDAO").alterar(velho, novo);
		FinanceiroON financeiroON = bean("financeiroON");
		// The unregistered slip is left out; once registered, it is the only row.
		assertEquals(0, emSerie(financeiroON).size());
		registra(boleto);
		List<DataMap> boletos = emSerie(financeiroON);
		assertEquals(1, boletos.size());
		assertEquals(boleto, boletos.get(0).getLong("BOLETO"));
	}

	/**
	 * Every filter is null, so nothing but the function's registration check narrows the list.
	 */
	private static List<DataMap> emSerie(FinanceiroON financeiroON) {
		return financeiroON.listarBoletosImpressaoEmSerie(null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
	}

	/** A new payer without a code, through the payer DAO, gets the highest numeric code plus one (dbo.is_numeric, dbo.to_number). */
	@Test
	public void incluiResponsavelComProximoCodigoNumerico() throws Exception {
		// Same seeding, but through incluirRespFinan, which returns the stored payer with its
		// generated code.
		assertEquals("11", this.<FinanceiroON>bean("financeiroON").incluirRespFinan(novoResponsavel()).getResp());
	}

	/** The Argyros removal listing shows the payer's CPF with its mask (dbo.fn_FormataNumeroCPF; no CNPJ). */
	@Test
	public void listaCobrancasParaRemoverAtosComCpfFormatado() throws Exception {
		periodo();
		Ly_pessoa p = pessoa("Bruno Lima", null, null);
		aluno("2010001", p);
		Ly_resp_finan r = new Ly_resp_finan();
		r.setResp("R1");
		r.setPessoa(p.getPessoa());
		r.setTitular("Bruno Lima");
		// These digits come back in the listing masked as 529.982.247-25.
		r.setCpf_titular("52998224725");
		r.setEndereco("Rua C");
		r.setEnd_num("3");
		r.setEnd_municipio(CIDADE);
		r.setCep("20000000");
		this.<ServicoRespFinanDAO>bean("servicoRespFinanDAO").incluir(r);
		Ly_cobranca c = cobranca(1, 1);
		// The item has no slip, since this listing does not need one.
		item(c, null);
		List<DataMap> cobrancas = this.<IntegracaoArgyrosON>bean("integracaoArgyrosON").listarCobrancasRemoveAtos(null, "2010001", null, null, null);
		assertEquals(1, cobrancas.size());
		assertEquals("529.982.247-25", cobrancas.get(0).getString("DOCUMENTO_TITULAR"));
	}

	/** A payer without a code (not stored), beside payers 9, 10 and ABC. */
	private Ly_resp_finan novoResponsavel() throws Exception {
		periodo();
		Ly_pessoa p = pessoa("Ana Reis", null, null);
		for (String codigo : new String[] { "9", "10", "ABC" })
			responsavel(codigo, p);
		// No RESP is set, so the service has to generate it.
		Ly_resp_finan novo = new Ly_resp_finan();
		novo.setPessoa(p.getPessoa());
		novo.setTitular("Ana Reis");
		novo.setEndereco("Rua C");
		novo.setEnd_num("3");
		novo.setEnd_municipio(CIDADE);
		novo.setCep("20000000");
		return novo;
	}

	/** Slip (not yet registered by the bank) of charge 2010/1 of student 2010001, payer R1. */
	private Long boleto() throws Exception {
		Ly_cobranca cobranca = cobranca();
		contaBanco((short) 341, "0057", "123457", "Faculdade de Direito");
		Ly_boleto b = boletoItau();
		// The DAO returns the stored slip carrying its generated number.
		Long boleto = this.<ServicoBoletoDAO>bean("ServicoBoletoDAO").incluir(b).getBoleto();
		item(cobranca, boleto);
		return boleto;
	}

	private void item(Ly_cobranca cobranca, Long boleto) throws Exception {
		codigoMensalidade("S", "N");
		Ly_item_lanc item = new Ly_item_lanc();
		item.setCobranca(cobranca.getCobranca());
		item.setItemcobranca((short) 1);
		item.setCodigo_lanc("MENS");
		item.setAluno(cobranca.getAluno());
		item.setResp("R1");
		// A null boleto leaves the item unattached to any slip.
		item.setBoleto(boleto);
		item.setData(VENCIMENTO);
		item.setDescricao("Mensalidade de janeiro");
		item.setValor(new BigDecimal("123.45"));
		item.setEncerr_processado("N");
		Repositorio repositorio = bean("repositorio");
		repositorio.inserir(item);
		// Writes the item so services that query by SQL can see it.
		repositorio.flush();
	}
}
