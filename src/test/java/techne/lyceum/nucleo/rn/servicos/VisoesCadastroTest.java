/*
 * Checks register and academic listings built on database views (other institutions, options,
 * districts, persons, prospects, coordinated classes, classes for association), a workload rule
 * with an empty payroll-options table, and a DAO refusal when a report group is missing. Most
 * tests first store a city through unidadeEnsino, which the joined views need, then store one row
 * through a DAO. They then assert the count and one or two columns of the listing.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.DadosTeste;
import techne.hades.nucleo.tabela.Hd_bairro;
import techne.lyceum.hades.nucleo.rn.dao.ServicoBairroDAO;
import techne.lyceum.nucleo.rn.ServicoCoordTurmaGraduacaoDAO;
import techne.lyceum.nucleo.rn.ServicoInstituicaoDAO;
import techne.lyceum.nucleo.rn.ServicoProspectoCaptacaoDAO;
import techne.lyceum.nucleo.rn.ServicoTabelaServicosDAO;
import techne.lyceum.nucleo.rn.ServicoTipoInstituicaoDAO;
import techne.lyceum.nucleo.tabela.Ly_coord_turma_graduacao;
import techne.lyceum.nucleo.tabela.Ly_docente;
import techne.lyceum.nucleo.tabela.Ly_instituicao;
import techne.lyceum.nucleo.tabela.Ly_opcoes;
import techne.lyceum.nucleo.tabela.Ly_pessoa;
import techne.lyceum.nucleo.tabela.Ly_prospecto_captacao;
import techne.lyceum.nucleo.tabela.Ly_tabela_servicos;
import techne.lyceum.nucleo.tabela.Ly_tipo_instituicao;

/** Academic and register listings over the database's views (MUNICIPIO_ESTR, VW_OUTRAS_FACULDADES, VW_MUNICIPIO_BAIRRO, VW_PESSOA, VW_DISCIPL_TURMA) and the table LY_OPCOES_FOLHA. */
public class VisoesCadastroTest extends ContextoAcademico {

	/** Another institution (in the city) is listed by name from VW_OUTRAS_FACULDADES. */
	@Test
	public void listaOutrasFaculdades() throws Exception {
		outraFaculdade();
		// The partial text "Paulo" is enough to find the one institution, whose row carries both
		// its code and the city's name.
		List<DataMap> lista = this.<InstituicaoON>bean("instituicaoON").listarVwOutrasFaculdades(null, "Paulo");
		assertEquals(1, lista.size());
		assertEquals("USP", lista.get(0).getString("OUTRA_FACULDADE"));
		assertEquals("São Paulo", lista.get(0).getString("NOME"));
	}

	/** The institution's options of 2030/1 are listed (joined to VW_OUTRAS_FACULDADES). */
	@Test
	public void listaOpcoes() throws Exception {
		aluno(ALUNO); // stores the options of 2030/1
		// Exactly one options row exists for the period, the one the aluno helper stored.
		List<Ly_opcoes> opcoes = this.<ConfiguracaoON>bean("configuracaoON").listarOpcoes((short) 2030, (byte) 1, null, null, false);
		assertEquals(1, opcoes.size());
	}

	/** A district is listed with its city's name from VW_MUNICIPIO_BAIRRO. */
	@Test
	public void listaBairros() throws Exception {
		unidadeEnsino("FAC"); // stores the city
		Hd_bairro bairro = new Hd_bairro();
		bairro.setMunicipio(CIDADE);
		bairro.setBairro("10");
		bairro.setNome("Pinheiros");
		this.<ServicoBairroDAO>bean("servicoBairroDAO").incluir(bairro);
		// The partial name "Pinh" finds the district, whose row also carries the city's name from
		// the joined view.
		List<DataMap> bairros = this.<HadesON>bean("hadesON").listarVwMunicipioBairro(null, "Pinh", null);
		assertEquals(1, bairros.size());
		assertEquals("Pinheiros", bairros.get(0).getString("nomeBairro"));
		assertEquals("São Paulo", bairros.get(0).getString("NOME_MUN"));
	}

	/** A person is listed by code with the name of the city of the address (MUNICIPIO unioned with MUNICIPIO_ESTR). */
	@Test
	public void listaPessoas() throws Exception {
		unidadeEnsino("FAC"); // stores the city
		Ly_pessoa p = pessoa("Carla Dias");
		// Only the person code is given; all the other filters are null and left open.
		List<DataMap> pessoas = this.<PessoaON>bean("pessoaON").listarPessoas(p.getPessoa(), null, null, null, null, null, null, null, null, null, null, null, null, null);
		assertEquals(1, pessoas.size());
		assertEquals("São Paulo", pessoas.get(0).getString("nomeEnderecoResidencialCodMunicipio"));
	}

	/** With no payroll options row (LY_OPCOES_FOLHA), a teacher's workload in a class is free. */
	@Test
	public void cargaHorariaLivreSemOpcoesDeFolha() throws Exception {
		// With no row in the payroll options table, the method returns true.
		assertTrue(this.<CurriculoON>bean("curriculoON").verificarSecargaHorariaEhLivre());
	}

	/**
	 * Stores a city, an institution type and an institution of that type in the city, for the
	 * listing of other institutions.
	 */
	private void outraFaculdade() throws Exception {
		unidadeEnsino("FAC"); // stores the city
		Ly_tipo_instituicao tipo = new Ly_tipo_instituicao();
		tipo.setTipo_inst("Pública");
		tipo.setDescricao("Pública");
		this.<ServicoTipoInstituicaoDAO>bean("servicoTipoInstituicaoDAO").incluir(tipo);
		Ly_instituicao inst = new Ly_instituicao();
		inst.setOutra_faculdade("USP");
		inst.setNome_comp("Universidade de São Paulo");
		// The institution's type must be the code just stored for the type row.
		inst.setTipo_inst("Pública");
		inst.setTipo_origem("Publica");
		inst.setMunicipio(CIDADE);
		// The bean name is used exactly as it is registered.
		this.<ServicoInstituicaoDAO>bean("servicoIntituicaoDAO").incluir(inst);
	}

	/** A prospect of a person is listed with the person's name (the listing joins VW_PESSOA). */
	@Test
	public void listaProspectos() throws Exception {
		unidadeEnsino("FAC"); // stores the city
		Ly_pessoa p = pessoa("Davi Reis");
		Ly_prospecto_captacao prospecto = new Ly_prospecto_captacao();
		prospecto.setPessoa(p.getPessoa());
		prospecto.setDt_insercao(INICIO);
		this.<ServicoProspectoCaptacaoDAO>bean("servicoProspectoCaptacaoDAO").incluir(prospecto);
		// All filters are null, so every prospect is listed; the single one must carry the
		// person's name.
		List<Ly_prospecto_captacao> lista = this.<ProcessoSeletivoON>bean("processoSeletivoON").listarProspectoCaptacao(null, null, null, null, null, null, null);
		assertEquals(1, lista.size());
		assertEquals("Davi Reis", lista.get(0).get("nome_compl"));
	}

	/** The class a teacher coordinates is listed with its subject's name (VW_DISCIPL_TURMA). */
	@Test
	public void listaTurmasDoCoordenador() throws Exception {
		alunoETurma();
		Ly_docente d = DadosTeste.docente();
		Repositorio repositorio = bean("repositorio");
		repositorio.inserir(d);
		repositorio.flush();
		Ly_coord_turma_graduacao coord = new Ly_coord_turma_graduacao();
		// The coordinator's number 7 is the one later passed as text to the listing.
		coord.setNum_func(7L);
		coord.setDisciplina("EST1");
		coord.setTurma("T1");
		coord.setAno((short) 2030);
		coord.setPeriodo((byte) 1);
		coord.setDt_ini(INICIO);
		coord.setDt_fim(FIM);
		coord.setUtiliza_diario("N");
		this.<ServicoCoordTurmaGraduacaoDAO>bean("servicoCoordTurmaGraduacaoDAO").incluir(coord);
		List<Ly_coord_turma_graduacao> turmas = this.<DocenteON>bean("docenteON").listarTurmasCoordenador(null, null, "7");
		assertEquals(1, turmas.size());
		assertEquals("T1", turmas.get(0).getTurma());
	}

	/** The classes of the period are offered as principal and as associated classes of a class association (VW_ASSOCTURMA_*_INS). */
	@Test
	public void listaTurmasParaAssociacao() throws Exception {
		alunoETurma();
		CurriculoON on = bean("curriculoON");
		List<DataMap> principais = on.listarTurmasPrincipais((short) 2030, (byte) 1, null, null, null, null);
		assertEquals(1, principais.size());
		assertEquals("T1", principais.get(0).getString("TURMA"));
		// The same single class also appears among the classes that can be associated.
		assertEquals(1, on.listarTurmasAssociadas((short) 2030, (byte) 1, null, null, null, null).size());
	}

	/** A service may not print a report of a group that the Hades reports (GRUPO_RELATORIOS) lack: the DAO refuses it with its message. */
	@Test
	public void recusaServicoComGrupoDeRelatorioInexistente() throws Exception {
		DadosTeste.incluirServico("DECL", "Declaração de matrícula");
		// The stored service row is loaded and copied into a new object, which then gets a system,
		// a report group and a report, so the change is made as an update from the old row to the
		// new one.
		final Ly_tabela_servicos velho = this.<Repositorio>bean("repositorio").buscarPorId("DECL", Ly_tabela_servicos.class);
		final Ly_tabela_servicos novo = new Ly_tabela_servicos();
		novo.putAll(velho);
		novo.setSistema("LyceumJ");
		novo.setGrupo_relatorio("DECLARACOES");
		novo.setRelatorio("Matricula");
		final ServicoTabelaServicosDAO dao = bean("ServicoTabelaServicosDAO");
		// The helper runs the update and returns the message of the refusal; the message key names
		// the invalid report group.
		String msg = mensagemDaRecusa(() -> dao.alterar(velho, novo));
		assertTrue(msg, msg.contains("grupo_relatorio.invalido"));
	}
}
