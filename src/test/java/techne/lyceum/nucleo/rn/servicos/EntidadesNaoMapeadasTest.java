/*
 * Exercises the academic and accounting services whose queries reach the nationality, country,
 * foreign city, user and substitution-rule tables, and checks each result against rows read
 * straight from the tables. Each test builds its own data through DAO beans or the repository,
 * calls a service bean from the inherited context, and flushes pending writes so native SQL can
 * see them. Results are then reduced to plain strings by small static helpers before comparing.
 * The accounting tests share planoDeContas, which stores the chart and returns the service, and
 * they read rule and item ids back in id order through coluna.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static techne.lyceum.DadosTeste.mapa;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.hades.nucleo.tabela.Hd_municipio_estrangeiro;
import techne.hades.nucleo.tabela.Hd_nacionalidade;
import techne.hades.nucleo.tabela.Hd_pais;
import techne.hades.nucleo.tabela.Hd_usuario;
import techne.lyceum.DadosTeste;
import techne.lyceum.hades.nucleo.rn.dao.ServicoMunicipioEstrangeiroDAO;
import techne.lyceum.hades.nucleo.rn.dao.ServicoNacionalidadeDAO;
import techne.lyceum.hades.nucleo.rn.dao.ServicoPaisDAO;
import techne.lyceum.hades.nucleo.rn.dao.ServicoUsuarioDAO;
import techne.lyceum.nucleo.constantes.SexoEnum;
import techne.lyceum.nucleo.modelo.OpcoesAcesso;
import techne.lyceum.nucleo.modelo.OpcoesAcessoId;
import techne.lyceum.nucleo.modelo.UsuarioUnidade;
import techne.lyceum.nucleo.modelo.UsuarioUnidadeId;
import techne.lyceum.nucleo.rn.ServicoFlPessoaDAO;
import techne.lyceum.nucleo.rn.ServicoInstituicaoDAO;
import techne.lyceum.nucleo.rn.ServicoRespFinanDAO;
import techne.lyceum.nucleo.rn.ServicoTipoInstituicaoDAO;
import techne.lyceum.nucleo.tabela.Ly_instituicao;
import techne.lyceum.nucleo.tabela.Ly_resp_finan;
import techne.lyceum.nucleo.tabela.Ly_tipo_instituicao;
import techne.lyceum.nucleo.tabela.TipoAplicacao;

/** The jobs whose HQL names the Hades entities Nacionalidade, Pais, MunicipioEstrangeiro, Usuario and the Argyros
 *  entities AyContasubst, AyContasubstItemcc, AyPlanocontas, through their facades. */
public class EntidadesNaoMapeadasTest extends ContextoAcademico {

	/**
	 * Looks the bean up on every call; several tests call it more than once, or keep the result in
	 * a local.
	 */
	private Repositorio repositorio() throws Exception {
		return bean("repositorio");
	}

	/**
	 * Stores two nationalities whose code and name hold the same text, so the person services
	 * accept exactly these two names; any other name is refused with the not-registered message,
	 * as the tests check.
	 */
	private void nacionalidades() throws Exception {
		for (String nome : new String[] { "Brasileira", "Portuguesa" }) {
			Hd_nacionalidade n = new Hd_nacionalidade();
			n.setNacionalidade(nome);
			n.setNome(nome);
			this.<ServicoNacionalidadeDAO>bean("ServicoNacionalidadeDAO").incluir(n);
		}
	}

	/** A person's data as the screens send it: living in the city, of the nationality given. */
	private static DataMap dadosPessoa(String nome, String nacionalidade) {
		// Keys are dotted paths into the residential address, and the city comes from the
		// inherited CIDADE; only the name and the nationality vary between callers.
		return mapa("nomeCompleto", nome, "enderecoResidencial.logradouro", "Rua B", "enderecoResidencial.numero", "2",
				"enderecoResidencial.codMunicipio", CIDADE, "enderecoResidencial.cep", "01000000", "autorizaEnvioEmail", false,
				"sexo", SexoEnum.Feminino, "estadoCivil", "Solteiro", "nacionalidade", nacionalidade);
	}

	private String nacionalidade(Object pessoa) throws Exception {
		// Reads by native SQL, so it sees only flushed rows; a person with no row gives a null map
		// and so null, which is how removal is checked.
		DataMap linha = consulta("SELECT NACIONALIDADE FROM LY_PESSOA WHERE PESSOA = :id", pessoa);
		return linha == null ? null : linha.getString("NACIONALIDADE");
	}

	/** Ana (Brazilian) and Rui (Portuguese) are registered, swap nationalities and are removed. */
	@Test
	public void pessoaComNacionalidadeCadastradaAlteradaERemovida() throws Exception {
		unidadeEnsino("FAC");
		// Nationalities must exist before registration, because the service rejects a name it
		// cannot find.
		nacionalidades();
		final PessoaON on = bean("pessoaON");
		Long ana = on.cadastrarPessoa(dadosPessoa("Ana Lima", "Brasileira"));
		Long rui = on.cadastrarPessoa(dadosPessoa("Rui Costa", "Portuguesa"));
		repositorio().flush(); // as the end of each request writes it
		assertEquals("Brasileira", nacionalidade(ana));
		assertEquals("Portuguesa", nacionalidade(rui));

		// Only the person's code and the changed field are sent; the reads right after show each
		// person now holds the other's former nationality, with no explicit flush between.
		on.alterarPessoa(mapa("codPessoa", ana, "nacionalidade", "Portuguesa"), TipoAplicacao.lyceum, null, false, false);
		on.alterarPessoa(mapa("codPessoa", rui, "nacionalidade", "Brasileira"), TipoAplicacao.lyceum, null, false, false);
		assertEquals("Portuguesa", nacionalidade(ana));
		assertEquals("Brasileira", nacionalidade(rui));
		// The unknown nationality Marciana is refused, and mensagemDaRecusa from the inherited
		// context returns the refusal's message key.
		assertEquals("aonline.infoPessoais.nacionalidade.nao.cadastrada", mensagemDaRecusa(
				() -> on.alterarPessoa(mapa("codPessoa", ana, "nacionalidade", "Marciana"), TipoAplicacao.lyceum, null, false, false)));

		for (Long pessoa : new Long[] { ana, rui }) // the flex fields' row that removal takes away with the person
			this.<ServicoFlPessoaDAO>bean("servicoFlPessoaDAO").cadastrarFlexFieldsDaPessoa(mapa("pessoa", pessoa));
		// Removal runs only after the flex-field rows exist; the flush after it lets the native
		// reads find no row, which gives null.
		on.removerPessoa(ana);
		on.removerPessoa(rui);
		repositorio().flush();
		assertNull(nacionalidade(ana));
		assertNull(nacionalidade(rui));
	}

	/** Payers R1 and R2 with no person: each gets a new person of the nationality given. */
	@Test
	public void responsavelFinanceiroGanhaPessoaComNacionalidade() throws Exception {
		aluno(ALUNO); // what the student rests on: the city, the options
		nacionalidades();
		// Two payers are stored with no person linked; their address fields are set directly on
		// the table object, unlike the dotted keys of dadosPessoa.
		for (String resp : new String[] { "R1", "R2" }) {
			Ly_resp_finan r = new Ly_resp_finan();
			r.setResp(resp);
			r.setTitular("Titular " + resp);
			r.setEndereco("Rua C");
			r.setEnd_num("3");
			r.setEnd_municipio(CIDADE);
			r.setCep("01000000");
			this.<ServicoRespFinanDAO>bean("servicoRespFinanDAO").incluir(r);
		}
		final MatriculaON on = bean("matriculaON");
		// The refusal is checked first, on payer R1; the next call on the same payer then succeeds
		// for the same student, year and period.
		assertEquals("aonline.infoPessoais.nacionalidade.nao.cadastrada", mensagemDaRecusa(() -> on
				.atualizarDadosResponsavelFinanceiroAluno(ALUNO, (short) 2030, (byte) 1, dadosPessoa("Eva Melo", "Marciana"), "R1")));
		on.atualizarDadosResponsavelFinanceiroAluno(ALUNO, (short) 2030, (byte) 1, dadosPessoa("Carla Dias", "Brasileira"), "R1");
		on.atualizarDadosResponsavelFinanceiroAluno(ALUNO, (short) 2030, (byte) 1, dadosPessoa("Luís Reis", "Portuguesa"), "R2");
		// The service fills the payer row's PESSOA column with the new person's id, whose
		// nationality is then read.
		assertEquals("Brasileira", nacionalidade(consulta("SELECT PESSOA FROM LY_RESP_FINAN WHERE RESP = :id", "R1").get("PESSOA")));
		assertEquals("Portuguesa", nacionalidade(consulta("SELECT PESSOA FROM LY_RESP_FINAN WHERE RESP = :id", "R2").get("PESSOA")));
	}

	/** Argentina (a university in Buenos Aires, no city recorded, and one in Rosario), Chile (one in Santiago) and Brazil
	 *  (one, no city recorded). */
	@Test
	public void instituicoesDoPaisEDaCidadeEstrangeira() throws Exception {
		// Institution type UNIV is stored first because every institution below names it.
		Ly_tipo_instituicao tipo = new Ly_tipo_instituicao();
		tipo.setTipo_inst("UNIV");
		tipo.setDescricao("Universidade");
		this.<ServicoTipoInstituicaoDAO>bean("servicoTipoInstituicaoDAO").incluir(tipo);
		// The institutions store the country's name, not its code, yet the listing is filtered by
		// code AR, so the assertions rely on the service matching the two through these country
		// rows.
		for (String[] p : new String[][] { { "AR", "ARGENTINA" }, { "CL", "CHILE" }, { "BR", "BRASIL" } }) {
			Hd_pais pais = new Hd_pais();
			pais.setPais(p[0]);
			pais.setNome(p[1]);
			this.<ServicoPaisDAO>bean("ServicoPaisDAO").incluir(pais);
		}
		// Each foreign city carries its country code; the institutions refer to it by the city
		// code.
		for (String[] m : new String[][] { { "ROS", "Rosario", "AR" }, { "SCL", "Santiago", "CL" } }) {
			Hd_municipio_estrangeiro municipio = new Hd_municipio_estrangeiro();
			municipio.setMunicipio_estrangeiro(m[0]);
			municipio.setNome(m[1]);
			municipio.setPais(m[2]);
			this.<ServicoMunicipioEstrangeiroDAO>bean("ServicoMunicipioEstrangeiroDAO").incluir(municipio);
		}
		// Two institutions have no city, so the country filter must not depend on a city row: UBA
		// and USP still appear under their countries.
		for (String[] i : new String[][] { { "UBA", "ARGENTINA", null }, { "UNR", "ARGENTINA", "ROS" }, { "UCH", "CHILE", "SCL" }, { "USP", "BRASIL", null } }) {
			Ly_instituicao instituicao = new Ly_instituicao();
			instituicao.setOutra_faculdade(i[0]);
			instituicao.setNome_comp("Universidad " + i[0]);
			instituicao.setPais(i[1]);
			instituicao.setMunicipio(i[2]);
			instituicao.setTipo_inst("UNIV");
			instituicao.setLocal_vest("N");
			instituicao.setTipo_origem("Publica");
			this.<ServicoInstituicaoDAO>bean("servicoIntituicaoDAO").incluir(instituicao);
		}
		InstituicaoON on = bean("instituicaoON");
		// The fourth argument is the country code and the seventh the city name; the codes are
		// sorted before comparing, so the listing's order does not matter.
		assertEquals("[UBA, UNR]", instituicoes(on.listarInstituicoes(null, null, null, "AR", null, null, null, null, null, null, null)));
		assertEquals("[UCH]", instituicoes(on.listarInstituicoes(null, null, null, "CL", null, null, null, null, null, null, null)));
		assertEquals("[USP]", instituicoes(on.listarInstituicoes(null, null, null, "BR", null, null, null, null, null, null, null)));
		// Filtering by the name Rosario gives only UNR: UBA is in the same country but has no
		// city, so it is left out.
		assertEquals("[UNR]", instituicoes(on.listarInstituicoes(null, null, null, null, null, null, "Rosario", null, null, null, null)));
		assertEquals("[UCH]", instituicoes(on.listarInstituicoes(null, null, null, null, null, null, "Santiago", null, null, null, null)));
	}

	/**
	 * Collects each row's outraFaculdade code and sorts them, so rows UNR then UBA give the text
	 * [UBA, UNR]; an empty list gives [].
	 */
	private static String instituicoes(List<DataMap> lista) {
		List<String> codigos = new ArrayList<String>();
		for (DataMap i : lista)
			codigos.add(i.getString("outraFaculdade"));
		Collections.sort(codigos);
		return codigos.toString();
	}

	/** Access restricted by unit: maria is linked to unit FAC (course ADM's) and to campus UF1, joao to neither. */
	@Test
	public void curriculosEUnidadesFisicasDoUsuario() throws Exception {
		aluno(ALUNO); // what the student rests on: course ADM of unit FAC, its curriculum C1, campus UF1
		for (String nome : new String[] { "maria", "joao" }) {
			// Both users start from the same data in DadosTeste and differ only in login; both are
			// non-privileged, so the unit links decide what each one sees.
			Hd_usuario u = DadosTeste.usuarioMaria();
			u.setUsuario(nome);
			u.setPrivilegiado("N");
			this.<ServicoUsuarioDAO>bean("ServicoUsuarioDAO").incluir(u);
		}
		Repositorio repositorio = repositorio();
		// The access-options row and the unit links go in through the repository, and a single
		// flush makes them visible to the services' queries.
		repositorio.inserir(new OpcoesAcesso(new OpcoesAcessoId('S', 'S', 'N', 'S')));
		repositorio.inserir(new UsuarioUnidade(new UsuarioUnidadeId("maria", "FAC")));
		repositorio.inserir(new UsuarioUnidade(new UsuarioUnidadeId("maria", "UF1")));
		repositorio.flush();

		CurriculoON curriculoON = bean("curriculoON");
		// The sixth argument is the user; maria's list holds only course ADM's curriculum C1, and
		// joao's list is empty.
		List<DataMap> daMaria = curriculoON.listarCurriculos(null, null, null, null, null, "maria", null, null, null, null, null, null, null, false);
		assertEquals(1, daMaria.size());
		assertEquals("ADM C1", daMaria.get(0).getString("curso") + " " + daMaria.get(0).getString("curriculo"));
		assertTrue(curriculoON.listarCurriculos(null, null, null, null, null, "joao", null, null, null, null, null, null, null, false).isEmpty());

		InstituicaoON instituicaoON = bean("instituicaoON");
		List<DataMap> unidades = instituicaoON.listarUnidadesFisicas(null, null, null, "maria", null, null, null, null, null, null);
		assertEquals(1, unidades.size());
		assertEquals("UF1", unidades.get(0).getString("codUnidadeFisica"));
		// For a user with no linked campus, listarUnidadesFisicas answers null rather than an
		// empty list, unlike listarCurriculos above.
		assertNull(instituicaoON.listarUnidadesFisicas(null, null, null, "joao", null, null, null, null, null, null));
	}

	/**
	 * Event 510 of 2024 with one route line debiting 1.1.01 in UG2; its substitutions by 1.1.02 (three items, each a
	 * row of its own) and by 1.1.03 (one item).
	 */
	@Test
	public void substituicoesIncluidasERemovidas() throws Exception {
		// The chart comes first so the route line's account exists, and the route line is flushed
		// before any substitution refers to it.
		final ArgyrosON argyros = planoDeContas();
		DadosTeste.incluirEvento510();
		// Accounts are given without dots here, 1101 for 1.1.01, under the chart's mask 9.9.99.
		argyros.inserirRoteiroContabil(mapa("orcAno", 2024, "eventoNum", 510, "debiteUg2", "1101"));
		repositorio().flush();

		DataMap tresItens = substituicao("1102", "ELE");
		// putAll adds slots 02 and 03 to the slot-01 map, giving one rule with three item-value
		// pairs.
		tresItens.putAll(mapa("itemCc02", "UNIDADE", "valor02", "ENG", "itemCc03", "TURNO", "valor03", "N"));
		argyros.inserirSubstituicao(tresItens);
		argyros.inserirSubstituicao(substituicao("1103", "ADM"));
		// Rule ids follow insertion order: the three-item rule is 1 and the one-item rule is 2, so
		// the item table reads 1 1 1 2, one row per item.
		assertEquals("1102 1103", regras());
		assertEquals("1 1 1 2", idsDosItens());
		// The listing holds the original line followed by one row per rule, three rows in all.
		List<DataMap> roteiro = argyros.obterRoteiroContabil(2024, 510, null);
		assertEquals(3, roteiro.size());
		assertEquals("CURSO=ELE UNIDADE=ENG TURNO=N", itens(roteiro.get(1)));
		assertEquals("CURSO=ADM", itens(roteiro.get(2)));
		// A null value in slot 01 is refused; the rule list read after the removals shows no rule
		// was added by it.
		assertEquals("argyros.parametrizacao.aycontasubst.item.valor.obrigatorio",
				mensagemDaRecusa(() -> argyros.inserirSubstituicao(substituicao("1102", null))));

		// Removing rule 1 takes its three item rows with it, leaving item id 2 alone; removing
		// rule 2 empties both tables, so coluna returns an empty string.
		argyros.removerSubstituicao(mapa("idSubst", 1));
		assertEquals("1103", regras());
		assertEquals("2", idsDosItens());
		argyros.removerSubstituicao(mapa("idSubst", 2));
		assertEquals("", regras());
		assertEquals("", idsDosItens());
	}

	/** Event 510's route debits 1.1.01 on line 1 and 1.1.02 on line 2; line 2's debit is replaced by 1.1.03 for course ADM. */
	@Test
	public void substituicaoDaSegundaLinha() throws Exception {
		ArgyrosON argyros = planoDeContas();
		DadosTeste.incluirEvento510();
		argyros.inserirRoteiroContabil(mapa("orcAno", 2024, "eventoNum", 510, "debiteUg2", "1101"));
		repositorio().flush();
		argyros.inserirRoteiroContabil(mapa("orcAno", 2024, "eventoNum", 510, "debiteUg2", "1102"));
		repositorio().flush();
		DataMap segunda = substituicao("1103", "ADM");
		segunda.put("linha", 2);
		argyros.inserirSubstituicao(segunda);
		StringBuilder s = new StringBuilder();
		for (DataMap l : argyros.obterRoteiroContabil(2024, 510, null))
			s.append(l.get("linha")).append(' ').append(l.get("debiteUg2Formatada")).append(' ').append(itens(l)).append("; ");
		// The rule's row follows the line it replaces; a line with no items ends in a space and a
		// semicolon, because itens returns an empty string.
		assertEquals("1 1.1.01 ; 2 1.1.02 ; 2 1.1.03 CURSO=ADM; ", s.toString());
	}

	private static DataMap substituicao(String conta, String curso) {
		return mapa("orcAno", 2024, "eventoNum", 510, "linha", 1, "debiteUg2", conta, "itemCc01", "CURSO", "valor01", curso);
	}

	/** A listed rule's items, as item=value in slot order. */
	private static String itens(DataMap regra) {
		// Slots are read in the fixed order 01, 02, 03 and empty item slots are skipped; a rule
		// holding only CURSO=ADM yields exactly that, with no leading space.
		StringBuilder s = new StringBuilder();
		for (String n : new String[] { "01", "02", "03" })
			if (regra.get("itemCc" + n) != null)
				s.append(s.length() == 0 ? "" : " ").append(regra.get("itemCc" + n)).append('=').append(regra.get("valor" + n));
		return s.toString();
	}

	/** The final accounts of the substitution rules, by their order. */
	private String regras() throws Exception {
		// coluna reads the key v, so every query it runs names its column V.
		return coluna("SELECT CONTA_FINAL V FROM AY_CONTASUBST ORDER BY ID_SUBST");
	}

	private String idsDosItens() throws Exception {
		return coluna("SELECT ID_SUBST V FROM AY_CONTASUBST_ITEMCC ORDER BY ID_SUBST");
	}

	/**
	 * Joins each row's value with single spaces, so ids 1, 1, 1, 2 give 1 1 1 2; no rows give an
	 * empty string.
	 */
	private String coluna(String sql) throws Exception {
		StringBuilder s = new StringBuilder();
		for (DataMap l : repositorio().buscarSqlMap(sql))
			s.append(s.length() == 0 ? "" : " ").append(l.getLong("v"));
		return s.toString();
	}

	/** Chart of 2024: 1.1.01 Caixa and 1.1.02 Bancos take entries, 1.1.03 Caixa geral does not. */
	private ArgyrosON planoDeContas() throws Exception {
		ArgyrosON argyros = bean("argyrosON");
		// The mask 9.9.99 lets the same account be written 1.1.01 here and 1101 in the route and
		// the value search.
		argyros.inserirOrcamento(mapa("ano", 2024, "mascara", "9.9.99"));
		argyros.inserirCc(mapa("tipoCc", 1, "nome", "Centro de custo"));
		argyros.inserirPlanoContas(mapa("orcAno", 2024, "contaFormatada", "1.1.01", "tipoSaldo", "D", "tipoCc", 1, "escritura", "S", "descricao", "Caixa"));
		argyros.inserirPlanoContas(mapa("orcAno", 2024, "contaFormatada", "1.1.02", "tipoSaldo", "D", "tipoCc", 1, "escritura", "S", "descricao", "Bancos"));
		argyros.inserirPlanoContas(mapa("orcAno", 2024, "contaFormatada", "1.1.03", "tipoSaldo", "D", "tipoCc", 1, "escritura", "N", "descricao", "Caixa geral"));
		repositorio().flush();
		return argyros;
	}

	@Test
	public void contasEscrituraveisPorDescricaoEPorValor() throws Exception {
		ArgyrosON argyros = planoDeContas();
		// The description search ignores case: cai finds Caixa and BAN finds Bancos, while Caixa
		// geral is left out because it takes no entries.
		assertEquals("1101 Caixa", contas(argyros.buscarEscrituraveisPorDescricao("cai", 2024, null)));
		assertEquals("1102 Bancos", contas(argyros.buscarEscrituraveisPorDescricao("BAN", 2024, null)));
		assertEquals("1102 Bancos", contas(argyros.buscarEscrituraveisPorValor(1102L, 2024)));
		// 1.1.03 exists but takes no entries, so the value search finds nothing.
		assertEquals("", contas(argyros.buscarEscrituraveisPorValor(1103L, 2024)));
	}

	/**
	 * Writes each account as its number and description, with rows separated by single spaces; an
	 * empty list gives an empty string.
	 */
	private static String contas(List<DataMap> lista) {
		StringBuilder s = new StringBuilder();
		for (DataMap c : lista)
			s.append(s.length() == 0 ? "" : " ").append(c.get("conta")).append(' ').append(c.get("descricao"));
		return s.toString();
	}
}
