/*
 * Checks finance listings and the admission billing against rows built inside each test. Each test
 * stores the records a service's query joins to, through DAO beans or the repository, and flushes
 * so the queries see them. It then calls one service bean with a name or code filter, asserting on
 * a filter that matches and, in most tests, on one that finds nothing. The admission test also
 * reads the staged due date back by native SQL and compares it with today's month and that month's
 * last day.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;
import static techne.lyceum.DadosTeste.mapa;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.hades.nucleo.modelo.Tabelaitem;
import techne.hades.nucleo.modelo.TabelaitemId;
import techne.lyceum.configuracoes.ConfigMatricula;
import techne.lyceum.nucleo.rn.ServicoBoletoDAO;
import techne.lyceum.nucleo.rn.ServicoEmpresaDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesFinanDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesNegociacaoDAO;
import techne.lyceum.nucleo.rn.ServicoPlanopagtopadraoDAO;
import techne.lyceum.nucleo.tabela.Ly_banco_prematr;
import techne.lyceum.nucleo.tabela.Ly_boleto_cumul_unid;
import techne.lyceum.nucleo.tabela.Ly_candidato_resp;
import techne.lyceum.nucleo.tabela.Ly_centrocusto_natureza;
import techne.lyceum.nucleo.tabela.Ly_depto;
import techne.lyceum.nucleo.tabela.Ly_disciplina;
import techne.lyceum.nucleo.tabela.Ly_empresa;
import techne.lyceum.nucleo.tabela.Ly_opcoes_boleto;
import techne.lyceum.nucleo.tabela.Ly_opcoes_finan;
import techne.lyceum.nucleo.tabela.Ly_opcoes_negoc_unid;
import techne.lyceum.nucleo.tabela.Ly_opcoes_negociacao;
import techne.lyceum.nucleo.tabela.Ly_planopagtopadrao;
import techne.lyceum.nucleo.tabela.Ly_pre_matricula;
import techne.lyceum.nucleo.tabela.Ly_protocolo_matricula;

/** Slips that gave wrong results or errors: the slip option "due in the current month" at admission, the
 *  name filters of the slip, charge, nature, cumulative-slip unit and candidate payer lists, the units of a negotiation
 *  option and a process's enrolment protocols. */
public class FiltrosFinanceirosTest extends ContextoFinanceiro {

	private Repositorio repositorio() throws Exception {
		return bean("repositorio");
	}

	/** Pre-enrolment (stored) of student 2010001 in subject DIR1 (of unit UNI, stored) in 2010/1: the slip has a subject to charge. */
	private void preMatricula() throws Exception {
		// The department and the subject are stored before the pre-enrolment that names them.
		Ly_depto depto = new Ly_depto();
		depto.setFaculdade("UNI");
		depto.setDepto("DEP");
		repositorio().inserir(depto);
		Ly_disciplina d = new Ly_disciplina();
		d.setDisciplina("DIR1");
		d.setNome("Direito Civil");
		d.setFaculdade("UNI");
		d.setDepto("DEP");
		d.setCreditos(new BigDecimal(4));
		d.setPrazo_revisao((short) 0);
		// Splits the space-separated list into six column names and sets each to N through put.
		for (String flag : "tem_nota tem_freq verifica_horario ativa estagio trunca_media".split(" "))
			d.put(flag, "N");
		repositorio().inserir(d);
		Ly_pre_matricula pm = new Ly_pre_matricula();
		pm.setAluno("2010001");
		pm.setDisciplina("DIR1");
		pm.setTurma("T1");
		pm.setAno((short) 2010);
		pm.setSemestre((byte) 1);
		pm.setChave(1L);
		pm.setCobranca_sep("N");
		pm.setConfirmada("N");
		pm.setDispensada("N");
		pm.setAlocado("S");
		repositorio().inserir(pm);
	}

	@Test
	public void boletoDoIngressoVenceNoMesAtual() throws Exception {
		periodo();
		aluno("2010001", pessoa("Bruno Lima", null, null));
		preMatricula();
		// The payer is a separate person with a document number; its generated id is what the job
		// is given.
		Long pagante = pessoa("Ana Lima", "52998224725", null).getPessoa();
		Ly_planopagtopadrao padrao = new Ly_planopagtopadrao();
		padrao.setPlanopag("MENSAL");
		padrao.setMes_inicial((short) 1);
		padrao.setDia_vencimento((short) 0); // the plan has no due day: the slip options' is used
		padrao.setNum_parcelas((short) 1);
		// Marked as the default plan; the job is later called with its code MENSAL.
		padrao.setPadrao("S");
		padrao.setPlano_padrao_online("N");
		this.<ServicoPlanopagtopadraoDAO>bean("servicoPlanopagtopadraoDAO").incluir(padrao);
		Ly_opcoes_finan financeiras = new Ly_opcoes_finan(); // the period's financial options
		financeiras.setAno((short) 2010);
		financeiras.setPeriodo((byte) 1);
		financeiras.setGera_divida_cheque("N");
		financeiras.setPerde_bolsa_parcatual("N");
		financeiras.setRemove_div_matr_avulsa("N");
		this.<ServicoOpcoesFinanDAO>bean("servicoOpcoesFinanDAO").incluir(financeiras);
		// The bank row is inserted by plain SQL before the account that refers to it.
		repositorio().executaSQL("INSERT INTO HD_BANCO (BANCO, NOME) VALUES (341, 'Itaú')");
		contaBanco((short) 341, "0057", "123457", "Faculdade de Direito");
		Ly_opcoes_boleto opcoes = opcoesDeBoleto(1);
		// Due in the current month on day 31, so in a shorter month the due day has to fall back
		// to that month's real last day, as the assertions below check.
		opcoes.setVcto_no_mes_atual("S");
		opcoes.setDia_vencimento((byte) 31); // never passed: due on the month's last day
		Ly_banco_prematr banco = new Ly_banco_prematr();
		// Links these slip options to course DIR by their key.
		banco.setChave(opcoes.getChave());
		banco.setCurso("DIR");
		repositorio().inserir(banco);
		ConfigMatricula config = new ConfigMatricula();
		config.setAno("2010");
		config.setPeriodo("1");
		// The saved enrolment configuration names the year and period the job works in.
		this.<ConfiguracaoON>bean("configuracaoON").salvarConfiguracao(config, null, null, null);
		repositorio().flush();
		final IngressoEnsinoBasicoON on = bean("ingressoEnsinoBasicoON");

		on.efetivaFinanceiroIngresso("2010001", pagante, "MENSAL", null);

		// the due date the job stages for the slip procedure, GERA_BOLETO_PRE_MATR
		Date vencimento = (Date) repositorio().buscaResultadoUnicoSql("SELECT DT_VENC FROM LY_AUX_LANC_DEB_BOLETO WHERE ALUNO = :aluno",
				mapa("aluno", "2010001")).get("dt_venc");
		Calendar hoje = Calendar.getInstance(), venc = Calendar.getInstance();
		venc.setTime(vencimento);
		// Months are compared as year times 12 plus month, so a due date in the next year's
		// January against today's December differs by one, not by eleven.
		assertEquals(hoje.get(Calendar.YEAR) * 12 + hoje.get(Calendar.MONTH), venc.get(Calendar.YEAR) * 12 + venc.get(Calendar.MONTH));
		// getActualMaximum gives today's month length, for example 30 in a 30-day month, which day
		// 31 must fall back to.
		assertEquals(hoje.getActualMaximum(Calendar.DAY_OF_MONTH), venc.get(Calendar.DAY_OF_MONTH));
		// An unknown student is refused with the message O aluno não existe, after the successful
		// run above.
		assertEquals("O aluno não existe", mensagemDaRecusa(() -> on.efetivaFinanceiroIngresso("2010999", pagante, "MENSAL", null)));
	}

	@Test
	public void boletoECobrancaFiltradosPeloNome() throws Exception {
		Long cobranca = cobranca().getCobranca();
		contaBanco((short) 341, "0057", "123457", "Faculdade de Direito");
		Long boleto = this.<ServicoBoletoDAO>bean("ServicoBoletoDAO").incluir(boletoItau()).getBoleto();
		ConfiguracaoON on = bean("configuracaoON");
		// The slip filter matches the slip number given as text; a letter matches nothing, so that
		// list is empty.
		assertEquals(boleto, on.listarBoleto(null, boleto.toString()).get(0).getLong("boleto"));
		assertEquals(0, on.listarBoleto(null, "A").size());
		assertEquals(cobranca, on.listarCobranca(null, cobranca.toString()).get(0).getLong("cobranca"));
		assertEquals(0, on.listarCobranca(null, "A").size());
	}

	@Test
	public void naturezaFiltradaPeloNome() throws Exception {
		// Nature names live in the generic item table under group Natureza; both natures are then
		// tied to cost centre CC1.
		repositorio().inserir(new Tabelaitem(new TabelaitemId("Natureza", "N1"), "Material"));
		repositorio().inserir(new Tabelaitem(new TabelaitemId("Natureza", "N2"), "Serviços"));
		for (String natureza : new String[] { "N1", "N2" }) {
			Ly_centrocusto_natureza c = new Ly_centrocusto_natureza();
			c.setCentro_de_custo("CC1");
			c.setNatureza(natureza);
			repositorio().inserir(c);
		}
		repositorio().flush();
		// Filter Serv matches only the description Serviços, so one row, N2, comes back.
		List<DataMap> naturezas = this.<ConfiguracaoON>bean("configuracaoON").buscarNatureza(null, "Serv", null);
		assertEquals(1, naturezas.size());
		assertEquals("N2", naturezas.get(0).getString("natureza"));
	}

	@Test
	public void unidadeDoBoletoCumulativoFiltradaPeloNome() throws Exception {
		periodo();
		aluno("2010001", pessoa("Bruno Lima", null, null)); // unit UNI, Faculdade de Direito
		Ly_boleto_cumul_unid unidade = new Ly_boleto_cumul_unid();
		unidade.setChave(1L);
		// The cumulative-slip row points to the student's unit UNI, whose full name is what the
		// filter matches.
		unidade.setUnidade_ens("UNI");
		repositorio().inserir(unidade);
		repositorio().flush();
		FinanceiroON on = bean("financeiroON");
		// Direito matches part of the unit's full name; Medicina matches nothing, so that list is
		// empty.
		assertEquals("Faculdade de Direito", on.listarBoletoCumulUnid(null, "Direito").get(0).getString("nome_comp"));
		assertEquals(0, on.listarBoletoCumulUnid(null, "Medicina").size());
	}

	@Test
	public void responsavelDoCandidatoFiltradoPeloCodigo() throws Exception {
		for (String resp : new String[] { "R1", "R2" }) {
			Ly_candidato_resp r = new Ly_candidato_resp();
			r.setConcurso("VEST2010");
			r.setCandidato("C1");
			r.setResp(resp);
			r.setNome("Responsável " + resp);
			r.setEndereco("Rua C");
			r.setEnd_num("3");
			r.setEnd_municipio(CIDADE);
			r.setCep("20000000");
			repositorio().inserir(r);
		}
		repositorio().flush();
		// The third argument narrows the list to payer R2 of candidate C1 in contest VEST2010, so
		// only one of the two rows comes back.
		List<Ly_candidato_resp> lista = this.<ProcessoSeletivoON>bean("processoSeletivoON").listarResponsavelFinanceiroCandidato("VEST2010", "C1", "R2");
		assertEquals(1, lista.size());
		assertEquals("Responsável R2", lista.get(0).getNome());
	}

	@Test
	public void unidadesDaOpcaoDeNegociacaoFiltradasPeloCodigo() throws Exception {
		periodo();
		aluno("2010001", pessoa("Bruno Lima", null, null)); // unit UNI
		codigoMensalidade("S", "N");
		Ly_empresa empresa = new Ly_empresa();
		empresa.setEmpresa("COBRA");
		empresa.setRazao_social("Cobradora Ltda");
		this.<ServicoEmpresaDAO>bean("ServicoEmpresaDAO").incluir(empresa);
		Ly_opcoes_negociacao opcao = new Ly_opcoes_negociacao();
		opcao.setEmpresa("COBRA");
		opcao.setDt_inicio(VENCIMENTO);
		opcao.setDt_fim(VENCIMENTO);
		opcao.setCodigo_lanc("MENS");
		opcao.setAc_nao_vencidas("N");
		// incluir returns the stored option with its generated number, which the unit link needs,
		// so the variable is reassigned to it.
		opcao = this.<ServicoOpcoesNegociacaoDAO>bean("servicoOpcoesNegociacaoDAO").incluir(opcao);
		Ly_opcoes_negoc_unid unidade = new Ly_opcoes_negoc_unid();
		unidade.setOpcao_negociacao(opcao.getOpcao_negociacao());
		unidade.setUnidade_ens("UNI");
		repositorio().inserir(unidade);
		repositorio().flush();
		NegociacaoOnlineON on = bean("negociacaoOnlineON");
		// The listed name joins the unit's code and full name as code - name; code OUTRA matches
		// nothing.
		assertEquals("UNI - Faculdade de Direito", on.listarUnidOpcao(opcao.getOpcao_negociacao(), "UNI", null).get(0).getString("nome"));
		assertEquals(0, on.listarUnidOpcao(opcao.getOpcao_negociacao(), "OUTRA", null).size());
	}

	@Test
	public void protocolosDoProcessoListados() throws Exception {
		Ly_protocolo_matricula protocolo = new Ly_protocolo_matricula();
		protocolo.setCurso("DIR");
		protocolo.setNome_protocolo("Contrato");
		// A one-byte content is enough to store the protocol; only its name is read back.
		protocolo.setConteudo(new byte[] { 1 });
		protocolo.setExtensao("doc");
		protocolo = repositorio().inserir(protocolo);
		repositorio().flush();
		final PessoaON on = bean("pessoaON");
		// The process argument is the protocol's generated id turned into text.
		List<Ly_protocolo_matricula> lista = on.listarDocumentoMatriculaProcessoPorProcesso(protocolo.getId_protocolo().toString());
		assertEquals(1, lista.size());
		assertEquals("Contrato", lista.get(0).getNome_protocolo());
		// A null process is refused with a required-field message instead of returning a list.
		assertEquals("Campo obrigatório não informado: Processo.", mensagemDaRecusa(() -> on.listarDocumentoMatriculaProcessoPorProcesso(null)));
	}
}
