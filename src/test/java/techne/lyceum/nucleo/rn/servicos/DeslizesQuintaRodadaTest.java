package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.hades.nucleo.tabela.Hd_pais;
import techne.lyceum.DadosTeste;
import techne.lyceum.configuracoes.ConfigMatricula;
import techne.lyceum.nucleo.rn.ServicoBoletoDAO;
import techne.lyceum.nucleo.rn.ServicoConcursoAgendaDAO;
import techne.lyceum.nucleo.rn.ServicoDisciplinaDAO;
import techne.lyceum.nucleo.rn.ServicoGradeDAO;
import techne.lyceum.nucleo.rn.ServicoMatriculaDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesDAO;
import techne.lyceum.nucleo.rn.ServicoTurmaDAO;
import techne.lyceum.nucleo.tabela.Ly_concurso_agenda;
import techne.lyceum.nucleo.tabela.Ly_docente;
import techne.lyceum.nucleo.tabela.Ly_docente_unidade;
import techne.lyceum.nucleo.tabela.Ly_instituicao;
import techne.lyceum.nucleo.tabela.Ly_matricula;
import techne.lyceum.nucleo.tabela.Ly_opcoes;
import techne.lyceum.nucleo.tabela.Ly_tipo_instituicao;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.nucleo.tabela.Ly_turmaId;
import techne.lyceum.nucleo.tabela.Ly_turma_docente;
import techne.lyceum.nucleo.td.FiltroResumoFinanceiroTD;

/** Slips that gave errors in any database or a check that could not fire (round 5): the RPS sending without a series,
 *  the selection process's agenda filtered by its last flex field and by places left, removed slips between dates, the
 *  teacher of a class changed, institutions of a country and a student's enrolment context. */
public class DeslizesQuintaRodadaTest extends ContextoFinanceiro {

	/** The academic data (ContextoAcademico's), on this test's container and transaction. */
	private final ContextoAcademico academico = new ContextoAcademico() {
	};

	private Repositorio repositorio() throws Exception {
		return bean("repositorio");
	}

	/** The RPS sending of campus CAMPUS without a series is refused before anything is read. */
	@Test
	public void envioDeRpsSemSerieRecusado() throws Exception {
		final ConfiguracaoON on = bean("configuracaoON");
		assertEquals("Campo obrigatório não informado: Série.", mensagemDaRecusa(() -> on.executaProcessoEnvioRps(null, on, "usuario", "U",
				VENCIMENTO, VENCIMENTO, new Date(), false, false, false, null, null, "CAMPUS", null, null, null, null, null, null, null)));
	}

	/** Slots 1 (no places) and 2 (five places) of process VEST at unit FAC, both of flex field 10 "Manhã": both listed by
	 *  the field, none by another value, only slot 2 when the places are checked. */
	@Test
	public void agendaDoConcursoFiltradaPeloUltimoCampoFlexivelEPelasVagas() throws Exception {
		DadosTeste.incluirConcurso("VEST", "EXATAS");
		instituicao("FAC", null, null, null);
		for (long horario = 1; horario <= 2; horario++) {
			Ly_concurso_agenda a = new Ly_concurso_agenda();
			a.setConcurso("VEST");
			a.setHorario_prova(horario);
			a.setData(VENCIMENTO);
			a.setHora_inicio(VENCIMENTO);
			a.setUnidade("FAC");
			a.setNum_vagas(horario == 1 ? 0L : 5L);
			a.setFl_field_10("Manhã");
			repositorio().inserir(a);
		}
		repositorio().flush();
		ProcessoSeletivoON on = bean("processoSeletivoON");
		assertEquals(2, on.listarConcursoAgenda("VEST", null, null, null, null, null, null, null, null, null, "Manhã").size());
		assertEquals(0, on.listarConcursoAgenda("VEST", null, null, null, null, null, null, null, null, null, "Tarde").size());
		List<Ly_concurso_agenda> comVagas = this.<ServicoConcursoAgendaDAO>bean("servicoConcursoAgendaDAO").listarConcursoAgenda("VEST",
				null, null, null, null, null, null, null, null, null, "Manhã", null, null, true, false, false);
		assertEquals(1, comVagas.size());
		assertEquals(Long.valueOf(2), comVagas.get(0).getHorario_prova());
	}

	/** Two slips of payer R1 (of plan 2010/1) removed with items of 100 and 80: listed between dates of the period, with
	 *  their values; neither student nor payer is refused. */
	@Test
	public void boletosRemovidosEntreDatas() throws Exception {
		alunoEResponsavel();
		repositorio().inserir(planoDePagamento(2010, 1));
		contaBanco((short) 341, "0057", "123457", "Faculdade de Direito");
		ServicoBoletoDAO boletos = bean("ServicoBoletoDAO");
		Long b1 = boletos.incluir(boleto((short) 341, "0057", "123457", 1L)).getBoleto();
		Long b2 = boletos.incluir(boleto((short) 341, "0057", "123457", 2L)).getBoleto();
		repositorio().executaSQL("INSERT INTO LY_ITEM_BOLETO_REMOVIDO (BOLETO, ITEM_BOLETO, DT_VENC, VALOR) VALUES (" + b1
				+ ", 1, '2010-01-01', 100), (" + b2 + ", 1, '2010-01-01', 80)");
		final FinanceiroON on = bean("financeiroON");
		List<DataMap> removidos = on.listarBoletosRemovidos(new FiltroResumoFinanceiroTD(null, "R1", null, null, VENCIMENTO, MARCO));
		assertEquals(2, removidos.size());
		BigDecimal total = BigDecimal.ZERO;
		for (DataMap r : removidos)
			total = total.add(r.getBigDecimal("Valor"));
		assertEquals(0, new BigDecimal(180).compareTo(total));
		assertEquals("secretaria.atendimento.financeiro.selecione.aluno.ou.responsavel", mensagemDaRecusa(
				() -> on.listarBoletosRemovidos(new FiltroResumoFinanceiroTD(null, null, null, null, VENCIMENTO, MARCO))));
	}

	/** Institutions FAC1 (no country nor city, flex field 1 "Federal"), FAC2 (of city RJ) and FAC3 (of Argentina, flex
	 *  field 1 "Extranjera"): Brazil's lists FAC1 and FAC2, Argentina's FAC3, each with its flex field. */
	@Test
	public void instituicoesDoPaisComCampoFlexivel() throws Exception {
		pessoa("Ana Lima", null, null); // stores city RJ
		for (String[] p : new String[][] { { "1", "BRASIL" }, { "2", "ARGENTINA" } }) {
			Hd_pais pais = new Hd_pais();
			pais.setPais(p[0]);
			pais.setNome(p[1]);
			repositorio().inserir(pais);
		}
		instituicao("FAC1", null, null, "Federal");
		instituicao("FAC2", null, CIDADE, null);
		instituicao("FAC3", "ARGENTINA", null, "Extranjera");
		repositorio().flush();
		InstituicaoON on = bean("instituicaoON");
		List<DataMap> brasil = on.listarInstituicoes(null, null, null, "1", null, null, null, null, null, null, null);
		assertEquals(2, brasil.size());
		assertEquals("FAC1 Federal", brasil.get(0).getString("outraFaculdade") + " " + brasil.get(0).getString("FL_FIELD_01"));
		assertEquals("FAC2", brasil.get(1).getString("outraFaculdade"));
		List<DataMap> argentina = on.listarInstituicoes(null, null, null, "2", null, null, null, null, null, null, null);
		assertEquals(1, argentina.size());
		assertEquals("FAC3 Extranjera", argentina.get(0).getString("outraFaculdade") + " " + argentina.get(0).getString("FL_FIELD_01"));
	}

	/** Student 2030001 in EST1 of the two internship subjects of term 1 (EST1, EST2) is not regular; enrolled in EST2
	 *  too, she is; no student is refused. */
	@Test
	public void contextoDeMatriculaContaAsDisciplinasDaSerie() throws Exception {
		academico.alunoETurma();
		Ly_matricula matricula = academico.matriculaNaTurma();
		this.<ServicoDisciplinaDAO>bean("servicoDisciplinaDAO").incluir(academico.disciplinaDeEstagio("EST2", "S"));
		this.<ServicoTurmaDAO>bean("servicoTurmaDAO").incluir(ContextoAcademico.turma("EST2"));
		ServicoGradeDAO grades = bean("servicoGradeDAO");
		grades.incluir(ReprovacaoEquivalenteTest.grade("EST1", null));
		grades.incluir(ReprovacaoEquivalenteTest.grade("EST2", null));
		repositorio().flush();
		final ConfigMatricula config = new ConfigMatricula();
		config.setAno("2030");
		config.setPeriodo("1");
		config.setTipomatricula("Matricula");
		final MatriculaON on = bean("matriculaON");
		assertFalse(on.obterContextoMatricula(ContextoAcademico.ALUNO, config).getAlunoEhRegular());
		Ly_matricula segunda = new Ly_matricula();
		segunda.putAll(matricula);
		segunda.setDisciplina("EST2");
		this.<ServicoMatriculaDAO>bean("servicoMatriculaDAO").incluir(segunda);
		assertTrue(on.obterContextoMatricula(ContextoAcademico.ALUNO, config).getAlunoEhRegular());
		assertEquals("Campo obrigatório não informado: Código do Aluno.", mensagemDaRecusa(() -> on.obterContextoMatricula(null, config)));
	}

	/** Class T1 of EST1 (2030/1) of teacher 7, who gives it in two spells (no payroll options: spells may follow each
	 *  other freely): given to teacher 8, both spells are 8's; given back to 7 in the secretary's timetable, both are 7's again; a
	 *  teacher swapped for himself is refused. */
	@Test
	public void docenteDaTurmaTrocado() throws Exception {
		academico.periodoETurno();
		Ly_opcoes opcoes = new Ly_opcoes(); // the institution's, qualifications not checked
		opcoes.setAno_letivo((short) 2030);
		opcoes.setSem_letivo((byte) 1);
		opcoes.setCodigo_resp("N");
		opcoes.setCritica_habilitacoes("N");
		this.<ServicoOpcoesDAO>bean("ServicoOpcoesDAO").incluir(opcoes);
		this.<ServicoDisciplinaDAO>bean("servicoDisciplinaDAO").incluir(academico.disciplinaDeEstagio("EST1", "S")); // unit FAC, department DEP
		for (long numFunc = 7; numFunc <= 8; numFunc++) {
			Ly_docente d = DadosTeste.docente();
			d.setNum_func(numFunc);
			d.setMunicipio(ContextoAcademico.CIDADE);
			d.setAtivo("S");
			repositorio().inserir(d);
			Ly_docente_unidade du = new Ly_docente_unidade();
			du.setFaculdade("FAC");
			du.setDepto("DEP");
			du.setNum_func(numFunc);
			du.setAtivo("S");
			repositorio().inserir(du);
		}
		Ly_turma turma = ContextoAcademico.turma("EST1");
		turma.setNum_func(7L);
		turma.setEm_elaboracao("N");
		this.<ServicoTurmaDAO>bean("servicoTurmaDAO").incluir(turma);
		Date meio = new Date((ContextoAcademico.INICIO.getTime() + ContextoAcademico.FIM.getTime()) / 2);
		for (Date[] periodo : new Date[][] { { ContextoAcademico.INICIO, meio }, { meio, ContextoAcademico.FIM } }) {
			Ly_turma_docente td = new Ly_turma_docente();
			td.setNum_func(7L);
			td.setDisciplina("EST1");
			td.setTurma("T1");
			td.setAno((short) 2030);
			td.setPeriodo((byte) 1);
			td.setDt_inicio(periodo[0]);
			td.setDt_fim(periodo[1]);
			repositorio().inserir(td);
		}
		repositorio().flush();
		final MatriculaON on = bean("matriculaON");
		Ly_turma velha = repositorio().buscarPorId(new Ly_turmaId("EST1", "T1", (short) 2030, (byte) 1), Ly_turma.class), nova = new Ly_turma();
		nova.putAll(velha);
		nova.setNum_func(8L);
		on.alterarTurma(velha, nova, true, false);
		String docentes = "SELECT COUNT(*) N FROM LY_TURMA_DOCENTE WHERE TURMA = 'T1' AND NUM_FUNC = :id";
		assertEquals(Long.valueOf(2), consulta(docentes, 8L).getLong("n"));
		on.trocarDocenteDoHorarioTurmaSecretaria((short) 2030, (byte) 1, "EST1", "T1", 8L, (short) 1, (byte) 2, "MAN", "FAC",
				ContextoAcademico.INICIO, 7L, "admin");
		assertEquals(Long.valueOf(2), consulta(docentes, 7L).getLong("n"));
		assertEquals("ServicoHorariosImpl.troca.docente.mesmo.docente", mensagemDaRecusa(() -> on.trocarDocenteDoHorarioTurmaSecretaria((short) 2030,
				(byte) 1, "EST1", "T1", 7L, (short) 1, (byte) 2, "MAN", "FAC", ContextoAcademico.INICIO, 7L, "admin")));
	}

	/** An institution (stored) of type Privada, of the country, city and flex field 1 given. */
	private void instituicao(String codigo, String pais, String municipio, String flex) throws Exception {
		if (repositorio().buscarPorId("Privada", Ly_tipo_instituicao.class) == null) {
			Ly_tipo_instituicao tipo = new Ly_tipo_instituicao();
			tipo.setTipo_inst("Privada");
			repositorio().inserir(tipo);
		}
		Ly_instituicao i = new Ly_instituicao();
		i.setOutra_faculdade(codigo);
		i.setNome_comp("Faculdade " + codigo);
		i.setLocal_vest("N");
		i.setTipo_inst("Privada");
		i.setPais(pais);
		i.setMunicipio(municipio);
		i.setFl_field_01(flex);
		repositorio().inserir(i);
	}
}
