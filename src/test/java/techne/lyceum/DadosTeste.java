/*
 * Static builders of test rows. Some return unsaved entities with every required column filled;
 * others store rows through the container's DAO beans or through repositorio. Every bean lookup
 * goes through ContextoLyceum.container(), the same container the tests use, so these helpers need
 * no test instance. Builders meant to be stored together share codes: the concurso's year and term
 * match the period incluirConcurso inserts, and the nationality it stores is the one candidato
 * fills.
 */
package techne.lyceum;

import java.math.BigDecimal;
import java.util.Date;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.hades.nucleo.tabela.Hd_nacionalidade;
import techne.hades.nucleo.tabela.Hd_usuario;
import techne.lyceum.argyros.nucleo.tabela.Ay_aliasev;
import techne.lyceum.hades.nucleo.rn.dao.ServicoNacionalidadeDAO;
import techne.lyceum.nucleo.rn.ServicoAreaConcursoDAO;
import techne.lyceum.nucleo.rn.ServicoAreaDAO;
import techne.lyceum.nucleo.rn.ServicoCodigoDeLancamentoDAO;
import techne.lyceum.nucleo.rn.ServicoConcursoDAO;
import techne.lyceum.nucleo.rn.ServicoPeriodoLetivoDAO;
import techne.lyceum.nucleo.rn.ServicoPessoaDAO;
import techne.lyceum.nucleo.rn.ServicoTabelaServicosDAO;
import techne.lyceum.nucleo.rn.servicos.ArgyrosON;
import techne.lyceum.nucleo.tabela.Ly_area;
import techne.lyceum.nucleo.tabela.Ly_area_concurso;
import techne.lyceum.nucleo.tabela.Ly_candidato;
import techne.lyceum.nucleo.tabela.Ly_cod_lanc;
import techne.lyceum.nucleo.tabela.Ly_curriculo;
import techne.lyceum.nucleo.tabela.Ly_curso;
import techne.lyceum.nucleo.tabela.Ly_docente;
import techne.lyceum.nucleo.tabela.Ly_concurso;
import techne.lyceum.nucleo.tabela.Ly_periodo_letivo;
import techne.lyceum.nucleo.tabela.Ly_pessoa;
import techne.lyceum.nucleo.tabela.Ly_tabela_servicos;

/** Test data shared by the tests of people, admissions and online services, made through the DAO beans. */
public final class DadosTeste {

	private DadosTeste() {
	}

	/**
	 * Unsaved person with address, zip code and the two S/N flags filled; only the name varies.
	 */
	public static Ly_pessoa pessoa(String nome) {
		Ly_pessoa p = new Ly_pessoa();
		p.setNome_compl(nome);
		p.setEndereco("Rua A");
		p.setEnd_num("10");
		p.setEnd_municipio("SP");
		p.setCep("01000-000");
		p.setDivida_biblio("N");
		p.setAutoriza_envio_mail("N");
		return p;
	}

	public static Ly_pessoa incluirPessoa(String nome) throws Exception {
		// Stores pessoa(nome) through servicoPessoaDAO and answers what incluir returns.
		return ((ServicoPessoaDAO) bean("servicoPessoaDAO")).incluir(pessoa(nome));
	}

	/** An active selection process (not simulated, no fee slip) with one area. */
	public static void incluirConcurso(String concurso, String area) throws Exception {
		Date hoje = new Date();
		// The period with the concurso's year and term is stored first, both built from this one
		// Date, so the period and the concurso span only today.
		incluirPeriodoLetivo(2024, 1, hoje, hoje);
		Ly_concurso c = new Ly_concurso();
		c.setConcurso(concurso);
		c.setStatus("Ativo");
		c.setNum_max_opcoes((short) 1);
		c.setAno((short) 2024);
		c.setSemestre((byte) 1);
		c.setNum_dig_cod((short) 6);
		c.setLastnumcand(0L);
		c.setDt_inicio(hoje);
		c.setDt_fim(hoje);
		// Every listed flag is set to N by column name, and only after that is inscr_aberta
		// switched to S. Moving setInscr_aberta above the loop would leave it N.
		for (String flag : new String[] { "tem_boleto", "inscr_aberta", "public_result", "public_prova", "public_sala",
				"ignora_ordem_chamada", "restringe_local_prova", "disponivel_web", "simulado", "tem_pre_inscricao",
				"agendado", "tem_vaga_remanesc", "gera_cod_localinsc", "exige_docingresso", "ingr_enturma_pre_matr",
				"ingr_exige_resp_legal", "exigir_resp_finan", "exige_necesp" })
			c.put(flag, "N");
		c.setInscr_aberta("S");
		((ServicoConcursoDAO) bean("servicoConcursoDAO")).incluir(c);
		// The nationality Brasileira is stored here because candidato() fills that same value.
		Hd_nacionalidade n = new Hd_nacionalidade();
		n.setNacionalidade("Brasileira");
		n.setNome("Brasileira");
		((ServicoNacionalidadeDAO) bean("ServicoNacionalidadeDAO")).incluir(n);
		Ly_area a = new Ly_area();
		a.setArea(area);
		a.setDescricao(area);
		((ServicoAreaDAO) bean("servicoAreaDAO")).incluir(a);
		// Links the area to the concurso; the area row is stored first, just above.
		Ly_area_concurso ac = new Ly_area_concurso();
		ac.setArea(area);
		ac.setConcurso(concurso);
		((ServicoAreaConcursoDAO) bean("servicoAreaConcursoDAO")).incluir(ac);
	}

	/** An academic period whose lessons run from inicio to fim, as the period itself. */
	public static void incluirPeriodoLetivo(int ano, int periodo, Date inicio, Date fim) throws Exception {
		Ly_periodo_letivo p = new Ly_periodo_letivo();
		// ano and periodo are narrowed to short and byte, so they must fit those ranges.
		p.setAno((short) ano);
		p.setPeriodo((byte) periodo);
		p.setDt_inicio(inicio);
		p.setDt_fim(fim);
		p.setDt_inicio_aula(inicio);
		p.setDt_fim_aula(fim);
		((ServicoPeriodoLetivoDAO) bean("servicoPeriodoLetivoDAO")).incluir(p);
	}

	public static Ly_candidato candidato(String concurso, String area, String cpf) {
		// Unsaved candidate of the given concurso and area. Only the cpf varies, so two candidates
		// of one concurso differ by cpf alone. Its nacionalidade must already be stored, as
		// incluirConcurso does.
		Ly_candidato c = new Ly_candidato();
		c.setConcurso(concurso);
		c.setArea(area);
		c.setNome_compl("João Souza");
		c.setSexo("M");
		c.setEstado_civil("Solteiro");
		c.setEndereco("Rua B");
		c.setEnd_num("20");
		c.setMunicipio("SP");
		c.setCep("01000000");
		c.setCanhoto("N");
		c.setNacionalidade("Brasileira");
		c.setCpf(cpf);
		c.setSit_candidato_vest("Inscrito");
		return c;
	}

	/** A service students may request on the web, billed under its own entry code. */
	public static void incluirServico(String servico, String descricao) throws Exception {
		// Without a price the service is not prepaid and costs zero.
		incluirServico(servico, descricao, null);
	}

	/** A service students may request on the web, billed under its own entry code; paid before it is done, at the unit
	 *  price given, when one is given. */
	public static void incluirServico(String servico, String descricao, BigDecimal prePago) throws Exception {
		// The entry code is the service's own code, with priority 1, no slip and the other three
		// flags N; setCodigo_lanc below points back to it.
		incluirCodigoDeLancamento(servico, descricao, 1, "N", "N");
		Ly_tabela_servicos s = new Ly_tabela_servicos();
		s.setServico(servico);
		s.setDescricao(descricao);
		s.setCodigo_lanc(servico);
		s.setSolicitavel("S");
		s.setSolicitavel_web("S");
		s.setRevisao_prova("N");
		s.setPrazo_entrega((short) 5);
		// A null prePago gives cost zero and pagamento_pre_execucao N; a prePago of 50 gives cost
		// 50 and S.
		s.setCusto_unitario(prePago == null ? BigDecimal.ZERO : prePago);
		s.setTipo_servico("Por Quantidade");
		s.setPagamento_pre_execucao(prePago == null ? "N" : "S");
		// Flags without a setter used here are set by column name.
		for (String flag : new String[] { "imprime_via_web", "exige_autorizacao", "refaz_contrato" })
			s.put(flag, "N");
		((ServicoTabelaServicosDAO) bean("ServicoTabelaServicosDAO")).incluir(s);
	}

	/** An entry code (active): slip flag as given, the flags junta_prox_mensalidade, pgtocursoaulas and ver_inadimplencia
	 *  as given in demais. */
	public static void incluirCodigoDeLancamento(String codigo, String descricao, int prioridade, String boleto, String demais) throws Exception {
		Ly_cod_lanc lanc = new Ly_cod_lanc();
		lanc.setCodigo_lanc(codigo);
		lanc.setDescricao(descricao);
		lanc.setPrioridade((short) prioridade);
		lanc.setBoleto(boleto);
		// demais fills all three flags with one value, so this builder cannot make them differ.
		lanc.setJunta_prox_mensalidade(demais);
		lanc.setPgtocursoaulas(demais);
		lanc.setVer_inadimplencia(demais);
		lanc.setAtivo("S");
		((ServicoCodigoDeLancamentoDAO) bean("ServicoCodigoDeLancamentoDAO")).incluir(lanc);
	}

	/** Teacher 7 (not stored), every text it needs X, classes not closed on the web. */
	public static Ly_docente docente() {
		Ly_docente d = new Ly_docente();
		// Text columns are set by name, all to X. num_func 7 is the teacher the agenda tests point
		// their entries at.
		for (String c : new String[] { "nome_compl", "endereco", "end_num", "municipio", "cep", "rg_tipo", "rg_num", "rg_emissor" })
			d.put(c, "X");
		d.put("fechar_turma_internet", "N");
		d.setNum_func(7L);
		return d;
	}

	/** Argyros event 510 of 2024, Mensalidade, of alias 7, stored through ArgyrosON. */
	public static void incluirEvento510() throws Exception {
		// Alias 7 goes in first because the event's codCilc 7 points to it. The flush comes last,
		// after both inserts.
		Repositorio repositorio = (Repositorio) bean("repositorio");
		Ay_aliasev cilc = new Ay_aliasev();
		cilc.setCodaliasev(7);
		cilc.setAliasev("CILC7");
		cilc.setDescr("Receita");
		repositorio.inserir(cilc);
		((ArgyrosON) bean("argyrosON")).inserirEvento(mapa("orcAno", 2024, "eventoNum", 510, "tipoDoc", "LY", "abreviatura", "MENS",
				"situacao", "A", "descricao", "Mensalidade", "codCilc", 7));
		repositorio.flush();
	}

	/** A Visa card's data for a payment, valid until December of the year given. */
	public static DataMap cartaoVisa(String anoValidade) {
		// The month is fixed at 12; only the year comes from the caller, as a string.
		DataMap cartao = new DataMap();
		cartao.put("bandeira", "Visa");
		cartao.put("numCartao", "4111111111111111");
		cartao.put("cvc2", "123");
		cartao.put("mesValidadeCartao", "12");
		cartao.put("anoValidadeCartao", anoValidade);
		return cartao;
	}

	/** User maria (Maria Lima, password x1), not stored. */
	public static Hd_usuario usuarioMaria() {
		Hd_usuario u = new Hd_usuario();
		u.setUsuario("maria");
		u.setNome("Maria Lima");
		u.setSenha("x1");
		// CONFIRMAR_SENHA is set by name to the same value as the password.
		u.put("CONFIRMAR_SENHA", "x1");
		return u;
	}

	/** A map of the name and value pairs given. */
	public static DataMap mapa(Object... pares) {
		DataMap m = new DataMap();
		// pares must alternate a String name and its value; for example, mapa("a", 1, "b", 2)
		// gives {a=1, b=2}. A non-String name throws ClassCastException, and an odd count reads
		// past the end and throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < pares.length; i += 2)
			m.put((String) pares[i], pares[i + 1]);
		return m;
	}

	/** An active bachelor's course (not stored) of the unit, its mnemonic its code. */
	public static Ly_curso curso(String codigo, String nome, String faculdade) {
		// The mnemonic repeats the course code; the unit is whatever faculdade code is given.
		Ly_curso curso = new Ly_curso();
		curso.setCurso(codigo);
		curso.setNome(nome);
		curso.setFaculdade(faculdade);
		curso.setMnemonico(codigo);
		curso.setTitulo("Bacharel");
		curso.setAtivo("S");
		curso.setFormatura("N");
		curso.setCobran_disc("N");
		curso.setValor_cred_assoc_disc("N");
		return curso;
	}

	/** Curriculum C1 (not stored) of the course and shift, serial, from the first term of the year: 60 lessons, 4 credits,
	 *  0 to 40 credits a term, 2 leaves and 2 subject changes of each kind at most, the terms given. */
	public static Ly_curriculo curriculo(String curso, String turno, int ano, Date homologacao, int prazoIdeal, int prazoMax) {
		// ano and the two terms are narrowed to short, so they must fit that range. The curriculum
		// code is always C1, so two curricula from this builder for one course and shift share a
		// code.
		Ly_curriculo c = new Ly_curriculo();
		c.setCurso(curso);
		c.setTurno(turno);
		c.setCurriculo("C1");
		c.setAno_ini((short) ano);
		c.setSem_ini((byte) 1);
		c.setDt_homolog(homologacao);
		c.setRegime("Seriado");
		c.setAulas_previstas(new BigDecimal(60));
		c.setCreditos(new BigDecimal(4));
		c.setPrazo_ideal((short) prazoIdeal);
		c.setPrazo_max((short) prazoMax);
		c.setCredmin_matr(BigDecimal.ZERO);
		c.setCredmax_matr(new BigDecimal(40));
		c.setTranc_max((short) 2);
		c.setTranc_cons_max((short) 2);
		c.setTranc_max_discip((short) 2);
		c.setCanc_max_discip((short) 2);
		c.setAtlz_max_discip((short) 2);
		c.setRatear_mens("N");
		c.setTranc_interv_data("N");
		c.setTese_dissertacao("N");
		c.setPesquisa("N");
		return c;
	}

	private static Object bean(String nome) throws Exception {
		// Looks beans up through ContextoLyceum.container(), so the helpers work without a test
		// instance and share the tests' one container.
		return ContextoLyceum.container().getBean(nome);
	}
}
