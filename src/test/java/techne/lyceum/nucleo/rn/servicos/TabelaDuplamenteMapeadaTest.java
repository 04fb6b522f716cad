package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.DadosTeste;
import techne.lyceum.aonline.wap.servico.ServicoWAP;
import techne.lyceum.nucleo.modelo.AreaConcurso;
import techne.lyceum.nucleo.modelo.AreaConcursoId;
import techne.lyceum.nucleo.modelo.Candidato;
import techne.lyceum.nucleo.modelo.CandidatoId;
import techne.lyceum.nucleo.modelo.Concurso;
import techne.lyceum.nucleo.modelo.ConcursoAgenda;
import techne.lyceum.nucleo.modelo.ConcursoAgendaId;
import techne.lyceum.nucleo.modelo.Funcao;
import techne.lyceum.nucleo.modelo.PapelPessoa;
import techne.lyceum.nucleo.modelo.Pessoa;
import techne.lyceum.nucleo.modelo.RelacionamentoPessoa;
import techne.lyceum.nucleo.modelo.RelacionamentoPessoaId;
import techne.lyceum.nucleo.rn.ServicoAlunoDAO;
import techne.lyceum.nucleo.rn.ServicoPapelPessoaDAO;
import techne.lyceum.nucleo.rn.ServicoRelacionamentoDAO;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_candidato;
import techne.lyceum.nucleo.tabela.Ly_papel_pessoa;
import techne.lyceum.nucleo.tabela.Ly_relacionamento_pessoa;

/** Tables mapped by a tabela and a modelo entity: the schema takes the columns of the tabela one. */
public class TabelaDuplamenteMapeadaTest extends ContextoAcademico {

	private Long pai;

	/** Students 2030001 and 2030002, each with one occurrence of this year, and their father, legal guardian of both. */
	private void doisAlunosComOcorrencias() throws Exception {
		Ly_aluno primeiro = aluno("2030001");
		this.<ServicoAlunoDAO> bean("servicoAlunoDAO").incluir(primeiro);
		Ly_aluno segundo = new Ly_aluno();
		segundo.putAll(primeiro);
		segundo.setAluno("2030002");
		segundo.setPessoa(DadosTeste.incluirPessoa("Bruno Souza").getPessoa());
		this.<ServicoAlunoDAO> bean("servicoAlunoDAO").incluir(segundo);
		pai = DadosTeste.incluirPessoa("Carlos Souza").getPessoa();
		Ly_papel_pessoa papel = new Ly_papel_pessoa();
		papel.setPapel("Pai");
		papel.setDescricao("Pai");
		this.<ServicoPapelPessoaDAO> bean("servicoPapelPessoaDAO").incluir(papel);

		Ly_relacionamento_pessoa r = new Ly_relacionamento_pessoa();
		r.setPessoa(primeiro.getPessoa());
		r.setPessoa_papel(pai);
		r.setPapel("Pai");
		r.setOn_line("S");
		r.setResp_legal("S");
		this.<ServicoRelacionamentoDAO> bean("servicoRelacionamentoDAO").incluir(r);
		Repositorio repositorio = bean("repositorio");
		repositorio.inserir(new RelacionamentoPessoa(new RelacionamentoPessoaId(segundo.getPessoa(), pai, "Pai"),
				repositorio.buscarPorId("Pai", PapelPessoa.class), repositorio.buscarPorId(pai, Pessoa.class),
				repositorio.buscarPorId(segundo.getPessoa(), Pessoa.class), true, true, null));
		repositorio.flush();

		tipoDeOcorrencia();
		for (String aluno : new String[] { "2030001", "2030002" })
			ocorrencia(aluno, (short) 1, null);
	}

	@Test
	public void portalDoAlunoListaAsOcorrenciasDeCadaAluno() throws Exception {
		doisAlunosComOcorrencias();
		ServicoWAP wap = bean("wapService");
		PessoaON pessoaON = bean("pessoaON");
		for (String aluno : new String[] { "2030001", "2030002" }) {
			List<DataMap> ocorrencias = wap.listarOcorrencias(pai, aluno);
			assertEquals(1, ocorrencias.size());
			assertEquals("Chegou atrasado: " + aluno, ocorrencias.get(0).getString("descricao"));
			assertEquals(Boolean.TRUE, ocorrencias.get(0).get("podeDarCiencia"));
			assertEquals(pessoaON.listarOcorrenciasAluno(aluno).get(0).getString("descricao"), ocorrencias.get(0).getString("descricao"));
			assertEquals(1, wap.listarAvisosOcorrencias(pai, aluno).size());
		}
	}

	@Test
	public void responsavelLegalGravadoComoSimNaoPorAmbasAsEntidades() throws Exception {
		doisAlunosComOcorrencias();
		Repositorio repositorio = bean("repositorio");
		assertEquals(Collections.nCopies(2, "S"), repositorio.buscarSqlMap("SELECT RESP_LEGAL FROM LY_RELACIONAMENTO_PESSOA")
				.stream().map(l -> l.getString("RESP_LEGAL")).collect(java.util.stream.Collectors.toList()));
		assertTrue(repositorio.<RelacionamentoPessoa> buscarJPQL("FROM RelacionamentoPessoa").stream().allMatch(RelacionamentoPessoa::getResponsavelLegal));
	}

	@Test
	public void totalDePontosDoCandidatoGuardaOsCentesimos() throws Exception {
		DadosTeste.incluirConcurso("VEST24", "EXATAS");
		Ly_candidato c = DadosTeste.candidato("VEST24", "EXATAS", "52998224725");
		c.setTotal_pontos(new BigDecimal("71.5"));
		c = this.<ProcessoSeletivoON> bean("processoSeletivoON").incluirCandidato(c);
		assertEquals(0, new BigDecimal("71.5").compareTo(this.<Repositorio> bean("repositorio").<BigDecimal> buscaPrimeiroCampoSql(
				"SELECT TOTAL_PONTOS FROM LY_CANDIDATO WHERE CANDIDATO = '" + c.getCandidato() + "'")));
	}

	@Test
	public void candidatoGravaAreaEHorarioDeProvaEscolhidos() throws Exception {
		DadosTeste.incluirConcurso("VEST24", "EXATAS");
		Repositorio repositorio = bean("repositorio");
		Concurso concurso = repositorio.buscarPorId("VEST24", Concurso.class);
		ConcursoAgenda agenda = repositorio.inserir(new ConcursoAgenda(new ConcursoAgendaId("VEST24", (short) 2), concurso));
		repositorio.inserir(new Candidato(new CandidatoId("VEST24", "000001"), concurso,
				repositorio.buscarPorId(new AreaConcursoId("EXATAS", "VEST24"), AreaConcurso.class), agenda, "João Souza", 'M',
				"Solteiro", "Rua B", "20", "SP", "01000000", 'N', 'N', 'N', 'N', "Inscrito", 'N', 'N'));
		repositorio.flush();
		DataMap linha = repositorio.buscaResultadoUnicoSql("SELECT AREA, HORARIO_PROVA FROM LY_CANDIDATO WHERE CANDIDATO = '000001'");
		assertEquals("EXATAS", linha.getString("AREA"));
		assertEquals(2, ((Number) linha.get("HORARIO_PROVA")).intValue());
	}

	@Test
	public void funcaoCarregadaEntraNumConjuntoForaDaSessao() throws Exception {
		Repositorio repositorio = bean("repositorio");
		Funcao nova = repositorio.inserir(new Funcao("COORD"));
		repositorio.flush();
		repositorio.detatch(nova);
		Funcao carregada = repositorio.buscarPorId("COORD", Funcao.class);
		repositorio.detatch(carregada);
		assertTrue(new HashSet<Funcao>(Collections.singleton(carregada)).contains(carregada));
	}
}
