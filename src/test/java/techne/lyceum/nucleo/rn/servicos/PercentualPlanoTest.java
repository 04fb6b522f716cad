/*
 * Two tests and their helpers store plan and agreement data through the DAOs, flush it, and then
 * call MatriculaON and FinanceiroON. The first test feeds the payer screen's person data for two
 * students in turn and checks the plan row and the whole debit for each. The second builds three
 * agreement options, makes an agreement over R1's charge and renders each option's document.
 * Refusals are read through mensagemDaRecusa as the message the call fails with.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;
import static techne.lyceum.DadosTeste.mapa;

import java.math.BigDecimal;
import java.util.Collections;

import org.junit.Test;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.DadosTeste;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.constantes.SexoEnum;
import techne.lyceum.nucleo.rn.ServicoAcordoPlanoPadraoDAO;
import techne.lyceum.nucleo.rn.ServicoAlunoDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesAcordoDAO;
import techne.lyceum.nucleo.rn.ServicoPlanoPgtoPeriodoDAO;
import techne.lyceum.nucleo.rn.ServicoPlanopagtopadraoDAO;
import techne.lyceum.nucleo.tabela.Ly_acordo_plano_padrao;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_doc_acordo_online;
import techne.lyceum.nucleo.tabela.Ly_opcoes_acordo;
import techne.lyceum.nucleo.tabela.Ly_plano_pgto_periodo;
import techne.lyceum.nucleo.tabela.Ly_planopagtopadrao;
import techne.lyceum.nucleo.td.AcordoPreAcordoTD;

/** The payer's share of a payment plan as the product writes it, a fraction (1: the whole debit), and the agreement's
 *  document with the customer's tags (a_TAGS_CUSTOM_ACORDO, none by default). */
public class PercentualPlanoTest extends ContextoFinanceiro {

	/** Payment plan MENSAL (stored), of one instalment from March, the default one, online when given. */
	private void planoPadrao(String online) throws Exception {
		// opcaoDeAcordo links its options to the plan name MENSAL, so this plan must be stored
		// first.
		Ly_planopagtopadrao padrao = new Ly_planopagtopadrao();
		padrao.setPlanopag("MENSAL");
		padrao.setMes_inicial((short) 3);
		padrao.setNum_parcelas((short) 1);
		padrao.setPadrao("S");
		padrao.setPlano_padrao_online(online);
		this.<ServicoPlanopagtopadraoDAO>bean("servicoPlanopagtopadraoDAO").incluir(padrao);
	}

	/** A payer's person data as the screens send it, of the CPF and RG given, living in the city. */
	private static DataMap dadosPessoa(String nome, String cpf, String rg) {
		// Keys with dots, such as "rg.numero" and "enderecoResidencial.cep", name nested fields;
		// e-mail sending is not authorised.
		return mapa("nomeCompleto", nome, "cpf", cpf, "rg.numero", rg, "enderecoResidencial.logradouro", "Rua B",
				"enderecoResidencial.numero", "2", "enderecoResidencial.codMunicipio", CIDADE, "enderecoResidencial.cep", "20000000",
				"autorizaEnvioEmail", false, "sexo", SexoEnum.Feminino, "estadoCivil", "Solteiro");
	}

	/** Students 2010001 and 2010002 get as payer the person the screen sends, whose CPF is payer R1's and R2's: the job
	 *  registers the person and writes the payer's default online plan with the share 1; a debit of 300.00 and one of
	 *  450.00 are then charged whole to that payer; a period is required. */
	@Test
	public void planoDoResponsavelCobraADividaToda() throws Exception {
		// periodo() is called first; the job also needs a period argument, as the last check
		// shows.
		periodo();
		// The second student copies every field of the first and then gets its own code and
		// person, so the two share the rest of their data.
		Ly_aluno primeiro = aluno("2010001", pessoa("Bruno Lima", null, null)), segundo = new Ly_aluno();
		segundo.putAll(primeiro);
		segundo.setAluno("2010002");
		segundo.setPessoa(pessoa("Davi Lima", null, null).getPessoa());
		this.<ServicoAlunoDAO>bean("servicoAlunoDAO").incluir(segundo);
		codigoMensalidade("S", "N");
		planoPadrao("S");
		// Flushed so that the job's SQL sees both students, the charge code and the plan.
		this.<Repositorio>bean("repositorio").flush();
		final MatriculaON on = bean("matriculaON");
		FinanceiroON financeiro = bean("financeiroON");
		// Each row holds the student, the payer, the screen's name for the payer person, its CPF
		// and the debit amount.
		String[][] casos = { { "2010001", "R1", "Ana Lima", "52998224725", "300.00" },
				{ "2010002", "R2", "Carla Dias", "11144477735", "450.00" } };
		for (String[] caso : casos) {
			// The payer's holder CPF is set to the CPF the screen will send, then flushed, so the
			// job ties the person to that payer.
			responsavel(caso[1], pessoa("Titular " + caso[1], null, null)).setCpf_titular(caso[3]);
			this.<Repositorio>bean("repositorio").flush();
			on.atualizarDadosResponsavelFinanceiroAluno(caso[0], (short) 2010, (byte) 1, dadosPessoa(caso[2], caso[3], "12345"), null);
			DataMap plano = consulta("SELECT RESP, PERCENT_DIVIDA_ALUNO AS PARTE FROM LY_PLANO_PGTO_PERIODO WHERE ALUNO = :id", caso[0]);
			assertEquals(caso[1], plano.getString("resp"));
			// The share is written as 1, a fraction, not as 100.
			assertEquals(0, BigDecimal.ONE.compareTo(plano.getBigDecimal("parte")));
			// The debit is charged to that payer alone, and its item lines must add up to the
			// whole amount: 300.00 for the first student, 450.00 for the second.
			Long debito = financeiro.geraDebitoCobranca("MENS", caso[0], Collections.singletonList(caso[1]), (short) 2010,
					(byte) 1, MARCO, new BigDecimal(caso[4]), null, "Mensalidade", null, false);
			assertEquals(0, new BigDecimal(caso[4]).compareTo(consulta("SELECT SUM(VALOR) AS V FROM LY_ITEM_LANC WHERE LANC_DEB = :id",
					debito).getBigDecimal("v")));
		}
		// With a null period the job fails with the required-field message for "Período", built
		// the same way here.
		assertEquals(MensagemLyceum.getCampoObrigatorio("Período"), mensagemDaRecusa(
				() -> on.atualizarDadosResponsavelFinanceiroAluno("2010001", (short) 2010, null, dadosPessoa("Eva Melo", null, null), null)));
	}

	/** An agreement option of 2010/1 (stored), of plan MENSAL, with its online document when given; its number. */
	private Long opcaoDeAcordo(String documento) throws Exception {
		Ly_opcoes_acordo opcao = new Ly_opcoes_acordo();
		opcao.setAno((short) 2010);
		opcao.setPeriodo((byte) 1);
		opcao.setDtinicio(VENCIMENTO);
		opcao.setDtfim(MARCO);
		opcao.setGera_boleto("N");
		opcao.setCodigo_lanc("ACORDO");
		opcao.setAc_nao_vencidas("N");
		opcao.setAc_dias_prim_venc((short) 10);
		opcao.setEfetiva_acordo("N");
		opcao.setAc_cheque_sem_fundo("N");
		opcao.setAc_todas_cobrancas("N");
		opcao.setCob_mensalidade("S");
		// incluir returns the stored row, whose generated number ties the option to its plan link
		// and its document.
		Long codigo = this.<ServicoOpcoesAcordoDAO>bean("servicoOpcoesAcordoDAO").incluir(opcao).getOpcao_acordo();
		Ly_acordo_plano_padrao plano = new Ly_acordo_plano_padrao();
		plano.setOpcao_acordo(codigo);
		plano.setPlanopag("MENSAL");
		this.<ServicoAcordoPlanoPadraoDAO>bean("servicoAcordoPlanoPadraoDAO").incluir(plano);
		// A null document leaves the option without one, and gerarHtmlDoAcordo refuses such an
		// option.
		if (documento != null) {
			Ly_doc_acordo_online d = new Ly_doc_acordo_online();
			d.setOpcao_acordo(codigo);
			d.setDescricao("Termo de acordo");
			// The document is stored as the UTF-8 bytes of the HTML text.
			d.setDocumento(documento.getBytes("UTF-8"));
			this.<FinanceiroON>bean("financeiroON").incluirDocAcordoOnline(d);
		}
		return codigo;
	}

	/** The agreement of 300.00 over R1's charge (R1 the student's payer by its plan of 2010/1), in two instalments,
	 *  printed by two options' documents (the tags of the agreement and of its payer filled in, none of the
	 *  customer's); an option without a document is refused. */
	@Test
	public void documentoDoAcordoComTagsDoCliente() throws Exception {
		Long cobranca = cobrancaDeR1();
		// R1's plan of 2010/1 makes R1 the student's payer; one instalment and share 1 put the
		// whole debt on R1.
		Ly_plano_pgto_periodo plano = planoDePagamento(2010, 3);
		plano.setNum_parcelas((short) 1);
		plano.setPercent_divida_aluno(BigDecimal.ONE);
		this.<ServicoPlanoPgtoPeriodoDAO>bean("servicoPlanoPgtoPeriodoDAO").incluir(plano);
		// The ACORDO code must exist, matching the options' Codigo_lanc.
		DadosTeste.incluirCodigoDeLancamento("ACORDO", "Acordo", 1, "S", "N");
		planoPadrao("N");
		final Long termo = opcaoDeAcordo("<p>Acordo %%NUM_ACORDO%% de %%RESP_NOME_COMPL%%</p>");
		Long valor = opcaoDeAcordo("<p>Valor %%VALOR_ACORDO%%</p>");
		final Long semDocumento = opcaoDeAcordo(null);
		// The charge and discount values are set to zero so the agreement's value stays at the
		// charge's 300.00, which the second document prints.
		AcordoPreAcordoTD dados = acordoDaMensalidade(2);
		dados.setP_valor_encargo(BigDecimal.ZERO);
		dados.setP_valor_desconto(BigDecimal.ZERO);
		final Long acordo = financeiroON.realizaAcordoSecretaria(dados, new Long[] { cobranca }, duasParcelas()).longValue();
		// The person is R1's, read from LY_RESP_FINAN, since gerarHtmlDoAcordo takes the person's
		// number.
		final Long pessoa = consulta("SELECT PESSOA FROM LY_RESP_FINAN WHERE RESP = :id", "R1").getLong("pessoa");
		// Each tag is replaced by "&nbsp;" followed by its value: %%NUM_ACORDO%% becomes "&nbsp;"
		// plus the agreement number, and %%RESP_NOME_COMPL%% becomes "&nbsp;Ana Lima".
		assertEquals("<p>Acordo &nbsp;" + acordo + " de &nbsp;Ana Lima</p>",
				financeiroON.gerarHtmlDoAcordo(pessoa, "2010001", "R1", acordo, termo));
		assertEquals("<p>Valor &nbsp;300.00</p>", financeiroON.gerarHtmlDoAcordo(pessoa, "2010001", "R1", acordo, valor));
		// The refusal comes back as the message key itself.
		assertEquals("aonline.financeiro.acordo.erro.consulta.documento.acordo.opcao.invalida",
				mensagemDaRecusa(() -> financeiroON.gerarHtmlDoAcordo(pessoa, "2010001", "R1", acordo, semDocumento)));
	}
}
