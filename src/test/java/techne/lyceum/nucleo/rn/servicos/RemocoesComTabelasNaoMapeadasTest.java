/*
 * Checks removals, and one refused insert, through DAO beans whose reference checks query tables
 * that no entity maps and that import.sql creates. Each test stores a row through setup helpers or
 * the DAO's incluir, passes the stored copy to remover, and then checks that the row is gone, by
 * key or by SQL. Since nothing refers to the row, every check must pass without refusing.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import org.junit.Test;

import techne.data.Repositorio;
import techne.lyceum.DadosTeste;
import techne.hades.nucleo.tabela.Hd_tabela;
import techne.lyceum.nucleo.rn.ServicoDisciplinaDAO;
import techne.lyceum.nucleo.rn.ServicoEmentaDiscipDAO;
import techne.lyceum.nucleo.rn.ServicoEventoDAO;
import techne.lyceum.nucleo.rn.ServicoGradeSerieDAO;
import techne.lyceum.nucleo.rn.ServicoInstituicaoDAO;
import techne.lyceum.nucleo.rn.ServicoLayoutRpsDAO;
import techne.lyceum.nucleo.rn.ServicoPeriodoLetivoDAO;
import techne.lyceum.nucleo.rn.ServicoPortariaDAO;
import techne.lyceum.nucleo.rn.ServicoSalaVestDAO;
import techne.lyceum.nucleo.rn.ServicoSerieDAO;
import techne.lyceum.nucleo.rn.ServicoTabelaDAO;
import techne.lyceum.nucleo.rn.ServicoTipoInstituicaoDAO;
import techne.lyceum.nucleo.rn.ServicoTurnoDAO;
import techne.lyceum.nucleo.tabela.Ly_ementa_discip;
import techne.lyceum.nucleo.tabela.Ly_evento;
import techne.lyceum.nucleo.tabela.Ly_grade_serie;
import techne.lyceum.nucleo.tabela.Ly_instituicao;
import techne.lyceum.nucleo.tabela.Ly_layout_rps;
import techne.lyceum.nucleo.tabela.Ly_periodo_letivo;
import techne.lyceum.nucleo.tabela.Ly_portaria;
import techne.lyceum.nucleo.tabela.Ly_sala_vest;
import techne.lyceum.nucleo.tabela.Ly_serie;
import techne.lyceum.nucleo.tabela.Ly_tipo_instituicao;
import techne.lyceum.nucleo.tabela.Ly_turno;

/** Removals whose DAO reference checks read tables that no entity maps (created by import.sql): a row that nothing refers to is removed. */
public class RemocoesComTabelasNaoMapeadasTest extends ContextoAcademico {

	/**
	 * Looks up the repository bean each time it is called.
	 */
	private Repositorio repositorio() throws Exception {
		return bean("repositorio");
	}

	/** A shift passes the checks of LY_CENTROCUSTO_ASSOCIACAO and LY_PLANO_PAGTO_PAD_ESP. */
	@Test
	public void removeTurno() throws Exception {
		// Stores shift MAN and a period of year 2030, which the two tests below remove.
		periodoETurno();
		Ly_turno turno = repositorio().buscarPorId("MAN", Ly_turno.class);
		this.<ServicoTurnoDAO>bean("servicoTurnoDAO").remover(turno);
		assertNull(repositorio().buscarPorId("MAN", Ly_turno.class));
	}

	/** A period passes the checks of LY_CONFIG_MATRICULA, LY_EVENTO_GERAL and LY_ORCAMENTO_LANC. */
	@Test
	public void removePeriodoLetivo() throws Exception {
		periodoETurno();
		ServicoPeriodoLetivoDAO dao = bean("servicoPeriodoLetivoDAO");
		// The test removes the first 2030 period found by JPQL and then checks by plain SQL that
		// no 2030 period row is left.
		Ly_periodo_letivo periodo = repositorio().<Ly_periodo_letivo>buscarJPQL("from Ly_periodo_letivo where ano = 2030").get(0);
		dao.remover(periodo);
		assertFalse(repositorio().existeRegistroSql("SELECT 1 FROM LY_PERIODO_LETIVO WHERE ANO = 2030", null));
	}

	/** A series of a curriculum passes the check of LY_PLANO_PAGTO_PAD_ESP. */
	@Test
	public void removeSerie() throws Exception {
		// The student itself is not used; the call only stores the course ADM data, including the
		// series that the query below finds.
		aluno(ALUNO);
		Ly_serie serie = repositorio().<Ly_serie>buscarJPQL("from Ly_serie where curso = 'ADM'").get(0);
		this.<ServicoSerieDAO>bean("servicoSerieDAO").remover(serie);
		assertFalse(repositorio().existeRegistroSql("SELECT 1 FROM LY_SERIE WHERE CURSO = 'ADM'", null));
	}

	/** An event passes the check of LY_EVENTO_GERAL. */
	@Test
	public void removeEvento() throws Exception {
		Ly_evento evento = new Ly_evento();
		evento.setEvento("FORMATURA");
		evento.setDescricao("Formatura");
		ServicoEventoDAO dao = bean("ServicoEvento");
		// The argument to remover is what incluir returned, so the removal acts on the stored row.
		dao.remover(dao.incluir(evento));
		assertNull(repositorio().buscarPorId("FORMATURA", Ly_evento.class));
	}

	/** A table of the Hades items passes the check of HD_TABELAFK. */
	@Test
	public void removeTabela() throws Exception {
		Hd_tabela tabela = new Hd_tabela();
		tabela.setTabela("CORES");
		tabela.setNome_tabela("Cores");
		ServicoTabelaDAO dao = bean("servicoTabelaSecDAO");
		// The Hades table goes in and out through the servicoTabelaSecDAO bean.
		dao.remover(dao.incluir(tabela));
		assertNull(repositorio().buscarPorId("CORES", Hd_tabela.class));
	}

	/** Another institution passes the check of LY_RESULTADO_PROC_SEL. */
	@Test
	public void removeInstituicao() throws Exception {
		Ly_tipo_instituicao tipo = new Ly_tipo_instituicao();
		tipo.setTipo_inst("Pública");
		tipo.setDescricao("Pública");
		// The institution's type "Pública" is stored first, because the institution names it.
		this.<ServicoTipoInstituicaoDAO>bean("servicoTipoInstituicaoDAO").incluir(tipo);
		Ly_instituicao inst = new Ly_instituicao();
		inst.setOutra_faculdade("USP");
		inst.setNome_comp("Universidade de São Paulo");
		inst.setLocal_vest("N");
		inst.setTipo_inst("Pública");
		inst.setTipo_origem("Publica");
		ServicoInstituicaoDAO dao = bean("servicoIntituicaoDAO");
		// Passing the row returned by incluir, as above, makes the removal act on the stored
		// institution.
		dao.remover(dao.incluir(inst));
		assertNull(repositorio().buscarPorId("USP", Ly_instituicao.class));
	}

	/** An RPS layout passes the check of LY_LAYOUT_CAMPOS_RPS_TMP. */
	@Test
	public void removeLayoutRps() throws Exception {
		Ly_layout_rps layout = new Ly_layout_rps();
		layout.setLayout("SP");
		layout.setDescricao("Layout SP");
		layout.setCidade(CIDADE);
		// The layout fields are all set before incluir, and the test then checks the layout is
		// gone by its code.
		layout.setCasas_decimais((short) 2);
		layout.setFormato_data("dd/MM/yyyy");
		layout.setTipo_arquivo("TXT");
		ServicoLayoutRpsDAO dao = bean("servicoLayoutRpsDAO");
		dao.remover(dao.incluir(layout));
		assertNull(repositorio().buscarPorId("SP", Ly_layout_rps.class));
	}

	/** An ordinance passes the check of LY_PORTARIA_DOC. */
	@Test
	public void removePortaria() throws Exception {
		Ly_portaria portaria = new Ly_portaria();
		portaria.setPortaria("P-1");
		portaria.setDt_dou(new Date());
		portaria.setTipo_geral("N");
		portaria.setDescricao("Portaria 1");
		ServicoPortariaDAO dao = bean("servicoPortariaDAO");
		// The reference is replaced by what incluir returned, so getId_portaria below reads the
		// key of the stored ordinance.
		portaria = dao.incluir(portaria);
		dao.remover(portaria);
		assertNull(repositorio().buscarPorId(portaria.getId_portaria(), Ly_portaria.class));
	}

	/** A class grid of a series passes the check of TMP_LY_AVAL_DESCRITIVA. */
	@Test
	public void removeGradeSerie() throws Exception {
		// The call stores the course ADM data that the grid's course, shift, curriculum and series
		// fields refer to.
		aluno(ALUNO);
		Ly_grade_serie grade = new Ly_grade_serie();
		grade.setCurso("ADM");
		grade.setTurno("MAN");
		grade.setCurriculo("C1");
		grade.setSerie((short) 1);
		grade.setAno((short) 2030);
		grade.setSemestre((byte) 1);
		grade.setGrade("G1");
		grade.setCapacidade(40L);
		ServicoGradeSerieDAO dao = bean("servicoGradeSerieDAO");
		// As with the ordinance, the row returned by incluir is the one removed.
		grade = dao.incluir(grade);
		dao.remover(grade);
		// The check counts every row of LY_GRADE_SERIE, so no grid may be stored by any other
		// means in this test.
		assertFalse(repositorio().existeRegistroSql("SELECT 1 FROM LY_GRADE_SERIE", null));
	}

	/** A syllabus of a type that LY_TIPO_EMENTA lacks is refused with the DAO's message. */
	@Test
	public void recusaEmentaDeTipoNaoCadastrado() throws Exception {
		// The subject ADM1 is stored first, so the only thing missing for the syllabus is its type
		// BASICA.
		this.<ServicoDisciplinaDAO>bean("servicoDisciplinaDAO").incluir(disciplina("ADM1", "S"));
		final Ly_ementa_discip ementa = new Ly_ementa_discip();
		ementa.setEmenta("E1");
		ementa.setDisciplina("ADM1");
		ementa.setDescricao("Ementa de Cálculo");
		ementa.setTipo("BASICA");
		ementa.setDocumento("Limites e derivadas.".getBytes("UTF-8"));
		final ServicoEmentaDiscipDAO dao = bean("servicoEmentaDiscipDAO");
		// mensagemDaRecusa runs the insert and returns the message of the refusal it throws.
		String msg = mensagemDaRecusa(() -> dao.incluir(ementa));
		// The text only has to contain "TipoEmenta", and the whole message is printed if the
		// assertion fails.
		assertTrue(msg, msg.contains("TipoEmenta"));
	}

	/** An exam room of a selection process passes the check of LY_SALA_SIMUL_NAO_ALU. */
	@Test
	public void removeSalaDeProva() throws Exception {
		// The exam room belongs to process VEST24, so that process is stored first.
		DadosTeste.incluirConcurso("VEST24", "EXATAS");
		Ly_sala_vest sala = new Ly_sala_vest();
		sala.setConcurso("VEST24");
		sala.setSala("S1");
		sala.setUnidade("U1");
		sala.setDescricao("Sala 1");
		sala.setNum_alunos((short) 40);
		sala.setFumantes("N");
		sala.setInscr_internet("N");
		sala.setDeficientes("N");
		sala.setSomente_curso("N");
		ServicoSalaVestDAO dao = bean("servicoSalaVestDAO");
		dao.remover(dao.incluir(sala));
		// The check counts every row of LY_SALA_VEST, so the table must be empty after the
		// removal.
		assertFalse(repositorio().existeRegistroSql("SELECT 1 FROM LY_SALA_VEST", null));
	}
}
