/*
 * Tests of tables that both a Ly_ tabela class and a modelo entity map. Each test writes rows
 * through one of three routes: the tabela DAOs or inserir, a modelo entity, or plain SQL. It then
 * reads them back by SQL or JPQL and checks the columns and how many rows load. carregadas counts
 * the distinct entities a JPQL query returns, and the two-weekday fixtures make rows differ only
 * in the weekday, so a count of 2 shows that the weekday takes part in entity equality.
 * doisAlunosComOcorrencias sets the field pai, which the portal test then reads.
 */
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
import techne.lyceum.nucleo.modelo.Acordo;
import techne.lyceum.nucleo.modelo.AreaConcurso;
import techne.lyceum.nucleo.modelo.AreaConcursoId;
import techne.lyceum.nucleo.modelo.Candidato;
import techne.lyceum.nucleo.modelo.CandidatoId;
import techne.lyceum.nucleo.modelo.Concurso;
import techne.lyceum.nucleo.modelo.ConcursoAgenda;
import techne.lyceum.nucleo.modelo.ConcursoAgendaId;
import techne.lyceum.nucleo.modelo.Curriculo;
import techne.lyceum.nucleo.modelo.CurriculoId;
import techne.lyceum.nucleo.modelo.Dependencia;
import techne.lyceum.nucleo.modelo.DependenciaId;
import techne.lyceum.nucleo.modelo.Disciplina;
import techne.lyceum.nucleo.modelo.Funcao;
import techne.lyceum.nucleo.modelo.JurHoraMediacao;
import techne.lyceum.nucleo.modelo.LancamentoDebito;
import techne.lyceum.nucleo.modelo.OfertaDiscGrupo;
import techne.lyceum.nucleo.modelo.PapelPessoa;
import techne.lyceum.nucleo.modelo.PeriodoLetivo;
import techne.lyceum.nucleo.modelo.PeriodoLetivoId;
import techne.lyceum.nucleo.modelo.Pessoa;
import techne.lyceum.nucleo.modelo.PlanoDidaticoPedagogico;
import techne.lyceum.nucleo.modelo.PlanoDidaticoPedagogicoId;
import techne.lyceum.nucleo.modelo.RelacionamentoPessoa;
import techne.lyceum.nucleo.modelo.RelacionamentoPessoaId;
import techne.lyceum.nucleo.modelo.Subdisciplina;
import techne.lyceum.nucleo.modelo.SubdisciplinaId;
import techne.lyceum.nucleo.modelo.TipoDependencia;
import techne.lyceum.nucleo.modelo.Turma;
import techne.lyceum.nucleo.modelo.TurmaId;
import techne.lyceum.nucleo.modelo.UnidadeFisica;
import techne.lyceum.nucleo.modelo.UnidadeFisicaEdificacao;
import techne.lyceum.nucleo.modelo.UnidadeFisicaEdificacaoId;
import techne.lyceum.nucleo.rn.ServicoAlunoDAO;
import techne.lyceum.nucleo.rn.ServicoAulaDocenteDAO;
import techne.lyceum.nucleo.rn.ServicoDisciplinaDAO;
import techne.lyceum.nucleo.rn.ServicoHorAulaDAO;
import techne.lyceum.nucleo.rn.ServicoPapelPessoaDAO;
import techne.lyceum.nucleo.rn.ServicoRelacionamentoDAO;
import techne.lyceum.nucleo.tabela.Ly_agenda_data;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_aula_docente;
import techne.lyceum.nucleo.tabela.Ly_candidato;
import techne.lyceum.nucleo.tabela.Ly_hor_aula;
import techne.lyceum.nucleo.tabela.Ly_hor_oper;
import techne.lyceum.nucleo.tabela.Ly_hor_padrao;
import techne.lyceum.nucleo.tabela.Ly_lanc_debito;
import techne.lyceum.nucleo.tabela.Ly_papel_pessoa;
import techne.lyceum.nucleo.tabela.Ly_relacionamento_pessoa;

/** Tables mapped by a tabela and a modelo entity: the schema takes the columns of the tabela one. */
public class TabelaDuplamenteMapeadaTest extends ContextoAcademico {

	/**
	 * Holds the father's person id, set by doisAlunosComOcorrencias. It is null in tests that do
	 * not call it.
	 */
	private Long pai;

	/** Students 2030001 and 2030002, each with one occurrence of this year, and their father, legal guardian of both. */
	private void doisAlunosComOcorrencias() throws Exception {
		Ly_aluno primeiro = aluno("2030001");
		this.<ServicoAlunoDAO> bean("servicoAlunoDAO").incluir(primeiro);
		Ly_aluno segundo = new Ly_aluno();
		// The second student copies every entry of the first, then gets its own code and a new
		// person, so both share course and unit.
		segundo.putAll(primeiro);
		segundo.setAluno("2030002");
		segundo.setPessoa(DadosTeste.incluirPessoa("Bruno Souza").getPessoa());
		this.<ServicoAlunoDAO> bean("servicoAlunoDAO").incluir(segundo);
		pai = DadosTeste.incluirPessoa("Carlos Souza").getPessoa();
		Ly_papel_pessoa papel = new Ly_papel_pessoa();
		papel.setPapel("Pai");
		papel.setDescricao("Pai");
		this.<ServicoPapelPessoaDAO> bean("servicoPapelPessoaDAO").incluir(papel);

		// The first link to the father is stored through the tabela DAO, with on_line and
		// resp_legal as 'S'.
		Ly_relacionamento_pessoa r = new Ly_relacionamento_pessoa();
		r.setPessoa(primeiro.getPessoa());
		r.setPessoa_papel(pai);
		r.setPapel("Pai");
		r.setOn_line("S");
		r.setResp_legal("S");
		this.<ServicoRelacionamentoDAO> bean("servicoRelacionamentoDAO").incluir(r);
		Repositorio repositorio = bean("repositorio");
		// The second link is stored through the modelo entity, passing the papel, father and
		// student entities loaded by id and two true flags. This means each entity type writes one
		// of the two rows.
		repositorio.inserir(new RelacionamentoPessoa(new RelacionamentoPessoaId(segundo.getPessoa(), pai, "Pai"),
				repositorio.buscarPorId("Pai", PapelPessoa.class), repositorio.buscarPorId(pai, Pessoa.class),
				repositorio.buscarPorId(segundo.getPessoa(), Pessoa.class), true, true, null));
		repositorio.flush();

		// The occurrence type is created before the loop adds one occurrence, number 1, to each
		// student.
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
			// For each student the father sees exactly that student's single occurrence. Its text
			// must equal the text the student listing in PessoaON returns.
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
		// nCopies(2, "S") requires exactly two rows, both 'S', whichever entity wrote them.
		assertEquals(Collections.nCopies(2, "S"), repositorio.buscarSqlMap("SELECT RESP_LEGAL FROM LY_RELACIONAMENTO_PESSOA")
				.stream().map(l -> l.getString("RESP_LEGAL")).collect(java.util.stream.Collectors.toList()));
		assertTrue(repositorio.<RelacionamentoPessoa> buscarJPQL("FROM RelacionamentoPessoa").stream().allMatch(RelacionamentoPessoa::getResponsavelLegal));
	}

	@Test
	public void totalDePontosDoCandidatoGuardaOsCentesimos() throws Exception {
		DadosTeste.incluirConcurso("VEST24", "EXATAS");
		Ly_candidato c = DadosTeste.candidato("VEST24", "EXATAS", "52998224725");
		// compareTo is used because it ignores scale: 71.50 read back still matches 71.5, whereas
		// BigDecimal.equals would fail on it.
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
		// Exam schedule 2 of VEST24 is stored first, so the candidate can refer to it together
		// with area EXATAS.
		ConcursoAgenda agenda = repositorio.inserir(new ConcursoAgenda(new ConcursoAgendaId("VEST24", (short) 2), concurso));
		repositorio.inserir(new Candidato(new CandidatoId("VEST24", "000001"), concurso,
				repositorio.buscarPorId(new AreaConcursoId("EXATAS", "VEST24"), AreaConcurso.class), agenda, "João Souza", 'M',
				"Solteiro", "Rua B", "20", "SP", "01000000", 'N', 'N', 'N', 'N', "Inscrito", 'N', 'N'));
		repositorio.flush();
		DataMap linha = repositorio.buscaResultadoUnicoSql("SELECT AREA, HORARIO_PROVA FROM LY_CANDIDATO WHERE CANDIDATO = '000001'");
		assertEquals("EXATAS", linha.getString("AREA"));
		// HORARIO_PROVA is read as a Number and converted with intValue, so the test does not
		// depend on which numeric type the driver returns.
		assertEquals(2, ((Number) linha.get("HORARIO_PROVA")).intValue());
	}

	@Test
	public void ofertaPorGrupoGravaATurma() throws Exception {
		alunoETurma();
		Repositorio repositorio = bean("repositorio");
		// The grouped offer with key 1 points to the discipline, period, curriculum and class
		// created by alunoETurma. The check reads back only its TURMA column.
		repositorio.inserir(new OfertaDiscGrupo(1L, repositorio.buscarPorId("EST1", Disciplina.class),
				repositorio.buscarPorId(new PeriodoLetivoId((short) 2030, (byte) 1), PeriodoLetivo.class),
				repositorio.buscarPorId(new CurriculoId("ADM", "MAN", "C1"), Curriculo.class),
				repositorio.buscarPorId(new TurmaId("EST1", "T1", (short) 2030, (byte) 1), Turma.class), (short) 1));
		repositorio.flush();
		assertEquals("T1", repositorio.buscaPrimeiroCampoSql("SELECT TURMA FROM LY_OFERTA_DISC_GRUPO WHERE CHAVE = 1"));
	}

	@Test
	public void planoDidaticoGravaASubdisciplina() throws Exception {
		this.<ServicoDisciplinaDAO> bean("servicoDisciplinaDAO").incluir(disciplina("ADM1", "S"));
		Repositorio repositorio = bean("repositorio");
		Disciplina disciplina = repositorio.buscarPorId("ADM1", Disciplina.class);
		Subdisciplina sub = repositorio.inserir(new Subdisciplina(new SubdisciplinaId("ADM1", "TEO"), disciplina, "Teoria"));
		// The plan's id is built through setters for discipline ADM1 and lesson "1". The
		// subdiscipline TEO that the plan refers to was inserted just before.
		PlanoDidaticoPedagogicoId id = new PlanoDidaticoPedagogicoId();
		id.setDisciplina("ADM1");
		id.setAula("1");
		repositorio.inserir(new PlanoDidaticoPedagogico(id, disciplina, sub, "Introdução", "Livro-texto"));
		repositorio.flush();
		assertEquals("TEO", repositorio.buscaPrimeiroCampoSql("SELECT SUBDISCIPLINA FROM LY_PLAN_DIDAT_PEDAG WHERE AULA = '1'"));
	}

	@Test
	public void acordoGravaAOrigem() throws Exception {
		this.<ServicoAlunoDAO> bean("servicoAlunoDAO").incluir(aluno(ALUNO));
		DadosTeste.incluirCodigoDeLancamento("MENS", "Mensalidade", 1, "N", "N");
		Repositorio repositorio = bean("repositorio");
		// The debit of 100 for 2030/1 gets its key on insert. That key then loads the modelo
		// LancamentoDebito that the agreement, inserted with origin Portal, refers to.
		Ly_lanc_debito d = new Ly_lanc_debito();
		d.setCodigo_lanc("MENS");
		d.setAluno(ALUNO);
		d.setAno_ref((short) 2030);
		d.setPeriodo_ref((byte) 1);
		d.setData(INICIO);
		d.setValor(new BigDecimal(100));
		d = repositorio.inserir(d);
		repositorio.inserir(new Acordo(1L, null, repositorio.buscarPorId(d.getLanc_deb(), LancamentoDebito.class), "Acordo", 'N', null, null,
				null, null, null, null, 'N', null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, "Portal"));
		repositorio.flush();
		assertEquals("Portal", repositorio.buscaPrimeiroCampoSql("SELECT ORIGEM_ACORDO FROM LY_ACORDO WHERE ACORDO = 1"));
	}

	@Test
	public void dependenciaGravaEdificacaoEPavimento() throws Exception {
		this.<ServicoAlunoDAO> bean("servicoAlunoDAO").incluir(aluno(ALUNO)); // with physical unit UF1
		Repositorio repositorio = bean("repositorio");
		TipoDependencia tipo = new TipoDependencia();
		tipo.setTipoDepend("Sala");
		repositorio.inserir(tipo);
		// Building B1, floor T, in physical unit UF1 is stored first, so Sala 1 can refer to it.
		// The check reads its EDIFICACAO and PAVIMENTO columns.
		UnidadeFisicaEdificacao predio = repositorio.inserir(new UnidadeFisicaEdificacao(new UnidadeFisicaEdificacaoId("UF1", "B1", "T"),
				repositorio.buscarPorId("UF1", UnidadeFisica.class)));
		repositorio.inserir(new Dependencia(new DependenciaId("UF1", "Sala 1"), tipo, predio, 'S'));
		repositorio.flush();
		DataMap linha = repositorio.buscaResultadoUnicoSql("SELECT EDIFICACAO, PAVIMENTO FROM LY_DEPENDENCIA WHERE DEPENDENCIA = 'Sala 1'");
		assertEquals("B1", linha.getString("EDIFICACAO"));
		assertEquals("T", linha.getString("PAVIMENTO"));
	}

	@Test
	public void funcaoCarregadaEntraNumConjuntoForaDaSessao() throws Exception {
		Repositorio repositorio = bean("repositorio");
		// The function is flushed and detached, then loaded again and detached too, so the
		// hashCode and equals used by the HashSet run outside any session on a loaded instance.
		Funcao nova = repositorio.inserir(new Funcao("COORD"));
		repositorio.flush();
		repositorio.detatch(nova);
		Funcao carregada = repositorio.buscarPorId("COORD", Funcao.class);
		repositorio.detatch(carregada);
		assertTrue(new HashSet<Funcao>(Collections.singleton(carregada)).contains(carregada));
	}

	/** How many distinct entities the modelo entity's query loads: rows whose keys are equal load as one. */
	private int carregadas(String entidade) throws Exception {
		// The HashSet relies on the entities' equals and hashCode. Two rows that differ only in
		// the weekday count as 2 only if the weekday is part of their equality, and as 1
		// otherwise.
		return new HashSet<Object>(this.<Repositorio> bean("repositorio").buscarJPQL("FROM " + entidade)).size();
	}

	/** Teacher 7's first lesson of class T1 on Monday and on Tuesday (days 2 and 3), stored through the tabela entities. */
	private void aulasDoDocenteEmDoisDias() throws Exception {
		alunoETurma();
		Repositorio repositorio = bean("repositorio");
		// DadosTeste.docente() is the teacher whose number 7 the lessons below use.
		repositorio.inserir(DadosTeste.docente());
		// Days 2 and 3 give two lessons that are identical except for the weekday.
		for (byte dia = 2; dia <= 3; dia++) {
			Ly_hor_oper oper = new Ly_hor_oper();
			oper.setTurno("MAN");
			oper.setFaculdade("FAC");
			oper.setDia_semana(dia);
			oper.setAula((short) 1);
			oper.setHoraini_aula(INICIO);
			oper.setHorafim_aula(INICIO);
			repositorio.inserir(oper);
			// Each operating hour is flushed before the class timetable that copies its entries is
			// included.
			repositorio.flush();
			Ly_hor_aula horario = new Ly_hor_aula();
			// putAll copies the shift, faculty, weekday and lesson, and the setters then add the
			// class. The teacher's lesson copies this row in the same way.
			horario.putAll(oper);
			horario.setDisciplina("EST1");
			horario.setTurma("T1");
			horario.setAno((short) 2030);
			horario.setSemestre((byte) 1);
			this.<ServicoHorAulaDAO> bean("ServicoHorAulaDAO").incluir(horario);
			Ly_aula_docente aula = new Ly_aula_docente();
			aula.putAll(horario);
			aula.setNum_func(7L);
			aula.setData_inicio(INICIO);
			this.<ServicoAulaDocenteDAO> bean("ServicoAulaDocenteDAO").incluir(aula);
		}
		repositorio.flush();
	}

	@Test
	public void aulasDoDocenteEmDoisDiasCarregamDuasAulas() throws Exception {
		aulasDoDocenteEmDoisDias();
		assertEquals(2, carregadas("AulaDocente"));
	}

	/** The two lessons copied to LY_AULA_DOCENTE_TIPO, which only the modelo entity maps. */
	@Test
	public void aulasPorTipoEmDoisDiasCarregamDuasAulas() throws Exception {
		aulasDoDocenteEmDoisDias();
		// An INSERT ... SELECT copies both lessons, so the table that only modelo maps gets the
		// same two rows.
		this.<Repositorio> bean("repositorio").executaSQL("INSERT INTO LY_AULA_DOCENTE_TIPO (NUM_FUNC, TURNO, FACULDADE, DIA_SEMANA, AULA, DISCIPLINA, "
				+ "TURMA, ANO, SEMESTRE, DATA_INICIO) SELECT NUM_FUNC, TURNO, FACULDADE, DIA_SEMANA, AULA, DISCIPLINA, TURMA, ANO, SEMESTRE, "
				+ "DATA_INICIO FROM LY_AULA_DOCENTE");
		assertEquals(2, carregadas("AulaDocenteTipo"));
	}

	/** Two lines of LY_AGENDA_DATA that differ only in the weekday (2 and 3). */
	@Test
	public void agendaDeDoisDiasCarregaDuasLinhas() throws Exception {
		Repositorio repositorio = bean("repositorio");
		for (byte dia = 2; dia <= 3; dia++) {
			// Each row has the same discipline, class, period, teacher, lesson and dates, and
			// differs only in dia_semana.
			Ly_agenda_data a = new Ly_agenda_data();
			a.setDisciplina("EST1");
			a.setTurma("T1");
			a.setAno((short) 2030);
			a.setSemestre((byte) 1);
			a.setDocentes("7");
			a.setDia_semana(dia);
			a.setAula((short) 1);
			a.setDt_inicial(INICIO);
			a.setData(INICIO);
			a.setUsuario("admin");
			a.setOperacao("INCLUSAO");
			a.setDt_final(FIM);
			repositorio.inserir(a);
		}
		repositorio.flush();
		assertEquals(2, carregadas("AgendaData"));
	}

	/** The first lesson of standard timetable P1 on Monday and on Tuesday (days 2 and 3). */
	@Test
	public void horarioPadraoDeDoisDiasCarregaDuasLinhas() throws Exception {
		Repositorio repositorio = bean("repositorio");
		for (byte dia = 2; dia <= 3; dia++) {
			Ly_hor_padrao h = new Ly_hor_padrao();
			h.setHor_padrao("P1");
			h.setDia_semana(dia);
			h.setAula((short) 1);
			repositorio.inserir(h);
		}
		repositorio.flush();
		assertEquals(2, carregadas("HorPadrao"));
	}

	/** Rows of a table that only a modelo entity maps, stored by the SQL given for weekdays 2 and 3 (:dia), :hora 08-02-2030. */
	private void linhasDeDoisDias(String sql) throws Exception {
		// Runs the given SQL twice, with :dia set to 2 and then 3, and :hora set to INICIO each
		// time.
		for (byte dia = 2; dia <= 3; dia++)
			this.<Repositorio> bean("repositorio").executaSQL(sql, new DataMap().param("dia", dia).param("hora", INICIO));
	}

	@Test
	public void coincidenciaDeHorarioEmDoisDiasCarregaDuasLinhas() throws Exception {
		linhasDeDoisDias("INSERT INTO LY_COINCID_HORARIO (ALUNO, ANO, SEMESTRE, DISCIPLINA1, TURMA1, DIA_SEMANA, AULA1, DISCIPLINA2, TURMA2, AULA2, "
				+ "HORAINI1, HORAFIM1, HORAINI2, HORAFIM2, UNIDADE) VALUES ('2030001', 2030, 1, 'EST1', 'T1', :dia, 1, 'EST2', 'T1', 1, "
				+ ":hora, :hora, :hora, :hora, 'FAC')");
		assertEquals(2, carregadas("CoincidHorario"));
	}

	@Test
	public void horarioDaEquipeEmDoisDiasCarregaDuasLinhas() throws Exception {
		// The period, shift and team E1 are stored before the team's hours that refer to them.
		periodoETurno();
		this.<Repositorio> bean("repositorio").executaSQL("INSERT INTO LY_JUR_EQUIPE (EQUIPE, ANO, PERIODO, TURNO, SALA) VALUES ('E1', 2030, 1, 'MAN', 'S1')");
		linhasDeDoisDias("INSERT INTO LY_JUR_EQUIPE_HOR (EQUIPE, ANO, PERIODO, DIA_SEMANA) VALUES ('E1', 2030, 1, :dia)");
		assertEquals(2, carregadas("JurEquipeHor"));
	}

	@Test
	public void atividadeTemporariaEmDoisDiasCarregaDuasLinhas() throws Exception {
		linhasDeDoisDias("INSERT INTO LY_DOCENTE_ATIVIDADES_HORARIOS_TEMP (ANO, PERIODO, NUM_FUNC, CODATIV_DOCEN, DIA_SEMANA, HORA_INICIO, HORA_FIM, "
				+ "COMENTARIO) VALUES (2030, 1, 7, 1, :dia, :hora, :hora, 'Pesquisa')");
		assertEquals(2, carregadas("DocenteAtividadesHorariosTemp"));
	}

	/** A mediation hour on Tuesday (day 3), a plain column of LY_JUR_HORA_MEDIACAO, reads back as day 3. */
	@Test
	public void horaDeMediacaoGuardaODiaDaSemana() throws Exception {
		Repositorio repositorio = bean("repositorio");
		// DIA_SEMANA is written as the literal 3, and the modelo entity must read back the same
		// value.
		repositorio.executaSQL("INSERT INTO LY_JUR_HORA_MEDIACAO (COD_HORA, ANO, PERIODO, DIA_SEMANA, HORA_INI, HORA_FIM, NUM_MEDIACAO) "
				+ "VALUES ('H1', 2030, 1, 3, :hora, :hora, 1)", new DataMap().param("hora", INICIO));
		assertEquals(3, repositorio.buscarPorId("H1", JurHoraMediacao.class).getDiaSemana());
	}
}
