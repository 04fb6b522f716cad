/*
 * Two JUnit suites run under the Enclosed runner: one on academic data built by ContextoNotas and
 * one on financial data built by ContextoFinanceiro. Each test stores rows through DAOs, facades
 * or native SQL on the Repositorio. It flushes where a later native query must see pending rows,
 * calls one facade method, and checks what comes back or reads it again with SQL. Most tests end
 * by passing a call with a missing or invalid argument to mensagemDaRecusa and comparing the
 * refusal's message. Many checks compare a read value with a boxed number or a BigDecimal, so both
 * its Java type and its scale must match.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static techne.lyceum.DadosTeste.mapa;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.experimental.runners.Enclosed;
import org.junit.runner.RunWith;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.hades.nucleo.tabela.Hd_banco;
import techne.hades.nucleo.tabela.Hd_uf;
import techne.lyceum.DadosTeste;
import techne.lyceum.aonline.wap.servico.ServicoWAP;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.configuracoes.ConfigMatricula;
import techne.lyceum.hades.nucleo.rn.dao.ServicoBancoDAO;
import techne.lyceum.nucleo.constantes.TipoPagamentoEnum;
import techne.lyceum.nucleo.modelo.GrupoEletivas;
import techne.lyceum.nucleo.modelo.Pessoa;
import techne.lyceum.nucleo.rn.ServicoAlunoDAO;
import techne.lyceum.nucleo.rn.ServicoAreaConcursoDAO;
import techne.lyceum.nucleo.rn.ServicoBoletoDAO;
import techne.lyceum.nucleo.rn.ServicoConcursoDAO;
import techne.lyceum.nucleo.rn.ServicoCursoVestDAO;
import techne.lyceum.nucleo.rn.ServicoDisciplinaDAO;
import techne.lyceum.nucleo.rn.ServicoMatriculaDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesAcordoDAO;
import techne.lyceum.nucleo.rn.ServicoPlanoPgtoPeriodoDAO;
import techne.lyceum.nucleo.rn.ServicoSerieDAO;
import techne.lyceum.nucleo.rn.ServicoTurmaDAO;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_area_concurso;
import techne.lyceum.nucleo.tabela.Ly_boleto;
import techne.lyceum.nucleo.tabela.Ly_cobranca;
import techne.lyceum.nucleo.tabela.Ly_concurso;
import techne.lyceum.nucleo.tabela.Ly_concurso_vagas;
import techne.lyceum.nucleo.tabela.Ly_curso_vest;
import techne.lyceum.nucleo.tabela.Ly_doc_acordo_online;
import techne.lyceum.nucleo.tabela.Ly_fl_pessoa;
import techne.lyceum.nucleo.tabela.Ly_freq;
import techne.lyceum.nucleo.tabela.Ly_grupo_disciplina_esc;
import techne.lyceum.nucleo.tabela.Ly_grupo_eletivas;
import techne.lyceum.nucleo.tabela.Ly_matricula;
import techne.lyceum.nucleo.tabela.Ly_nota;
import techne.lyceum.nucleo.tabela.Ly_opcoes_acordo;
import techne.lyceum.nucleo.tabela.Ly_pessoa;
import techne.lyceum.nucleo.tabela.Ly_plano_pgto_periodo;
import techne.lyceum.nucleo.tabela.Ly_pre_acordo;
import techne.lyceum.nucleo.tabela.Ly_pre_acordo_item;
import techne.lyceum.nucleo.tabela.Ly_prova;
import techne.lyceum.nucleo.tabela.Ly_serie;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.nucleo.tabela.Ly_unidade_ensino;
import techne.lyceum.nucleo.td.AlunosProvasNotasTD;
import techne.lyceum.nucleo.td.BoletoContratoTD;
import techne.lyceum.nucleo.td.FaltasPorGrupoDoAlunoTD;
import techne.lyceum.nucleo.td.FiltroResumoFinanceiroTD;
import techne.lyceum.nucleo.td.LancCreditoBoletoTD;
import techne.lyceum.nucleo.td.LancDebitoBoletoTD;
import techne.lyceum.nucleo.td.PagamentoCobrancaRespTD;
import techne.lyceum.nucleo.td.PapelUsuario;
import techne.lyceum.nucleo.td.TipoOperacao;
import techne.lyceum.util.Par;

/** What the code reads from the stand-in database, each through its facade: whole numbers the code reads from native
 *  SQL as a Byte, Short or Integer; amounts with their cents; a refund of what was paid in excess; the customer's entry
 *  points; the views VW_MATR_PRE_E_HIST and VW_DISC_TURMA_PREF; HQL true/false on sim_nao properties. */
@RunWith(Enclosed.class)
public class LeiturasDoBancoTest {

	/**
	 * Academic reads. Most tests start from the inherited alunoETurma and matriculaEProva helpers,
	 * the second of which returns the AvaliacaoON used afterwards.
	 */
	public static class Academico extends ContextoNotas {

		/** The WAP portal's histogram of evaluation P1 of students 2030001 (8) and 2030002 (7): the class's mean
		 *  written with the subject's 2 decimal places (LY_DISCIPLINA.N_CASAS_DEC_MEDIA, numeric(1,0), handed to the portal
		 *  as the Short it reads). */
		@Test
		public void mediaDaTurmaComAsCasasDecimaisDaDisciplina() throws Exception {
			alunoETurma();
			AvaliacaoON on = matriculaEProva();
			segundoAluno("2030002", true);
			Repositorio repositorio = bean("repositorio");
			on.incluirOuAlterarNota(new Ly_nota(), notaP1("8"));
			Ly_nota nota = notaP1("7");
			nota.setAluno("2030002");
			on.incluirOuAlterarNota(new Ly_nota(), nota);
			// Flushes the grades written through the facade so that the native UPDATE and the
			// portal's queries see them.
			repositorio.flush();
			// Runs after the grades are stored, so it changes only how the mean is written: (8 +
			// 7) / 2 = 7.5, shown with 2 places as "7.50".
			repositorio.executaSQL("UPDATE LY_DISCIPLINA SET N_CASAS_DEC_MEDIA = 2 WHERE DISCIPLINA = 'EST1'");

			DataMap histograma = this.<ServicoWAP>bean("wapService").obterHistogramaProva("P1", "T1", "EST1", ALUNO, ANO, SEM);

			// The int 2 is boxed to an Integer, and Integer.equals is false for a Long, so the
			// count must come back as an Integer.
			assertEquals(2, histograma.get("quantidadeNotas"));
			assertEquals("7.50", histograma.get("mediaTurma"));
			// BigDecimal.equals also compares scale, so the student's grade must come back as 8
			// with scale 0, unlike the formatted mean.
			assertEquals(new BigDecimal("8"), histograma.get("notaAluno"));
		}

		/** A COUNT read as an Integer: class T1 of EST1 with absence groups F1 and F2: the enrolled student has 3
		 *  absences in F1, none in F2. */
		@Test
		public void totalDeAlunosComFaltasNoGrupo() throws Exception {
			alunoETurma();
			matriculaNaTurma();
			AvaliacaoON on = bean("avaliacaoON");
			// Registers two absence groups, ordered 1 and 2. Only F1 gets absences, so F2 checks
			// the zero count.
			for (String grupo : new String[] { "F1", "F2" }) {
				Ly_freq f = new Ly_freq();
				f.setDisciplina("EST1");
				f.setTurma("T1");
				f.setAno(ANO);
				f.setPeriodo(SEM);
				f.setFreq(grupo);
				f.setDescricao("Frequência " + grupo);
				f.setOrdem((short) (grupo.equals("F1") ? 1 : 2));
				on.cadastrarFrequencia(f);
			}
			FaltasPorGrupoDoAlunoTD faltas = new FaltasPorGrupoDoAlunoTD();
			faltas.setCodAluno(ALUNO);
			faltas.setDisciplina("EST1");
			faltas.setTurma("T1");
			faltas.setAno(ANO);
			faltas.setPeriodo(SEM);
			DataMap grupo = new DataMap();
			grupo.put("codGrupoDeFrequencia", "F1");
			// The absence count is given as text. Only group F1 is in the list, so F2 is left
			// without absences.
			grupo.put("qtdFaltas", "3");
			faltas.setListaGruposFreq(Collections.singletonList(grupo));
			on.lancarFaltasPorGrupo("EST1", "T1", ANO, SEM, faltas, null, true);
			// Comparing with Integer.valueOf makes a Long or BigInteger from the COUNT fail the
			// check: one student in F1, none in F2.
			assertEquals(Integer.valueOf(1), on.obterTotalAlunosComFaltas("EST1", "T1", ANO, SEM, "F1"));
			assertEquals(Integer.valueOf(0), on.obterTotalAlunosComFaltas("EST1", "T1", ANO, SEM, "F2"));
		}

		/** A COUNT read as an Integer: two agreement options of 2030/1, the first with its online document, the
		 *  second without; an option is required. */
		@Test
		public void documentoDaOpcaoDeAcordo() throws Exception {
			periodoETurno();
			DadosTeste.incluirCodigoDeLancamento("ACORDO", "Acordo", 1, "S", "N");
			// Holds the two generated option keys, read from the rows that incluir returns.
			Long[] opcoes = new Long[2];
			for (int i = 0; i < 2; i++) {
				Ly_opcoes_acordo opcao = new Ly_opcoes_acordo();
				opcao.setAno(ANO);
				opcao.setPeriodo(SEM);
				opcao.setDtinicio(INICIO);
				opcao.setDtfim(FIM);
				opcao.setGera_boleto("N");
				opcao.setCodigo_lanc("ACORDO");
				opcao.setAc_nao_vencidas("N");
				opcao.setAc_dias_prim_venc((short) 10);
				opcao.setEfetiva_acordo("N");
				opcao.setAc_cheque_sem_fundo("N");
				opcao.setAc_todas_cobrancas("N");
				opcao.setCob_mensalidade("S");
				opcoes[i] = this.<ServicoOpcoesAcordoDAO>bean("servicoOpcoesAcordoDAO").incluir(opcao).getOpcao_acordo();
			}
			// Declared final because the anonymous Runnable below captures it.
			final FinanceiroON on = bean("financeiroON");
			Ly_doc_acordo_online d = new Ly_doc_acordo_online();
			d.setOpcao_acordo(opcoes[0]);
			d.setDescricao("Termo de acordo");
			// Only the first option gets a document, so existeDocumentoAcordo is checked for both
			// a true and a false answer.
			d.setDocumento("<html>Termo</html>".getBytes("UTF-8"));
			on.incluirDocAcordoOnline(d);
			assertTrue(on.existeDocumentoAcordo(opcoes[0]));
			assertFalse(on.existeDocumentoAcordo(opcoes[1]));
			assertEquals("Campo obrigatório não informado: Código da Opção do Acordo..", mensagemDaRecusa(new Runnable() {
				public void run() {
					on.existeDocumentoAcordo(null);
				}
			}));
		}

		/** A COUNT read as an Integer: process VEST2024 takes the places process VEST2023 left in its offers of
		 *  course ADM (curriculum C1): 40 in series 1 and 30 in series 2, one active student of each series admitted by
		 *  VEST2023; a process is required. */
		@Test
		public void vagasRemanescentesDoConcurso() throws Exception {
			// The student is built here but stored only later, once its process is set to
			// VEST2023.
			Ly_aluno aluno = aluno(ALUNO);
			// Adds a second series of the same course, shift and curriculum, so the offers and the
			// students can span series 1 and 2.
			Ly_serie serie2 = new Ly_serie();
			serie2.setCurso("ADM");
			serie2.setTurno("MAN");
			serie2.setCurriculo("C1");
			serie2.setSerie((short) 2);
			serie2.setDescricao("Segundo período");
			this.<ServicoSerieDAO>bean("servicoSerieDAO").incluir(serie2);
			DadosTeste.incluirConcurso("VEST2023", "EXATAS");
			Ly_concurso concurso = new Ly_concurso();
			// VEST2024 copies every column of the stored VEST2023 and changes only the key, so
			// both processes carry the same data apart from their code.
			concurso.putAll(this.<Repositorio>bean("repositorio").buscarPorId("VEST2023", Ly_concurso.class));
			concurso.setConcurso("VEST2024");
			this.<ServicoConcursoDAO>bean("servicoConcursoDAO").incluir(concurso);
			Ly_area_concurso area = new Ly_area_concurso();
			area.setArea("EXATAS");
			area.setConcurso("VEST2024");
			this.<ServicoAreaConcursoDAO>bean("servicoAreaConcursoDAO").incluir(area);
			final ProcessoSeletivoON on = bean("processoSeletivoON");
			// Links VEST2024 to VEST2023 as the process whose leftover places it takes.
			Ly_concurso_vagas vinculo = new Ly_concurso_vagas();
			vinculo.setConcurso("VEST2024");
			vinculo.setConcurso_vagas("VEST2023");
			on.incluirConcursoVagas(vinculo);
			for (String c : new String[] { "VEST2023", "VEST2024" })
				for (short serie = 1; serie <= 2; serie++) {
					Ly_curso_vest oferta = new Ly_curso_vest();
					oferta.setConcurso(c);
					oferta.setCurso_vest("ADM" + serie);
					oferta.setArea("EXATAS");
					oferta.setCurso("ADM");
					oferta.setTurno("MAN");
					oferta.setCurriculo("C1");
					oferta.setSerie(serie);
					oferta.setDescricao("Administração, série " + serie);
					// VEST2023's offers hold 40 and 30 places. VEST2024's offers start at 0, so
					// the values preencherVagas writes show directly.
					oferta.setVagas(c.equals("VEST2024") ? 0L : serie == 1 ? 40L : 30L);
					this.<ServicoCursoVestDAO>bean("servicoCursoVestDAO").incluir(oferta);
				}
			ServicoAlunoDAO alunos = bean("servicoAlunoDAO");
			aluno.setConcurso("VEST2023");
			alunos.incluir(aluno);
			Ly_aluno segundo = new Ly_aluno();
			// The second student copies every column of the first, process VEST2023 included, then
			// gets its own code, person, name and series 2.
			segundo.putAll(aluno);
			segundo.setAluno("2030002");
			segundo.setPessoa(pessoa("Bruno Dias").getPessoa());
			segundo.setNome_compl("Bruno Dias");
			segundo.setSerie((short) 2);
			alunos.incluir(segundo);
			// Each series has one student admitted by VEST2023, so 40 - 1 = 39 and 30 - 1 = 29
			// places go to VEST2024's offers ADM1 and ADM2.
			on.preencherVagas("VEST2024");
			// A native query with the offer code as a named parameter; the result is read as a
			// Long.
			String vagas = "SELECT VAGAS FROM LY_CURSO_VEST WHERE CONCURSO = 'VEST2024' AND CURSO_VEST = :id";
			assertEquals(Long.valueOf(39), consulta(vagas, "ADM1").getLong("VAGAS"));
			assertEquals(Long.valueOf(29), consulta(vagas, "ADM2").getLong("VAGAS"));
			assertEquals("ServicoConcursoDAO.preencheVagas.concurso.obrigatorio", mensagemDaRecusa(new Runnable() {
				public void run() {
					on.preencherVagas(null);
				}
			}));
		}

		/** VW_MATR_PRE_E_HIST: student 2030001, whose curriculum C1 has a service, is listed from
		 *  VW_MATR_PRE_E_HIST: the enrolment of EST1 and the history line of EST2, both paid together; a filter with
		 *  neither student nor payer is refused. */
		@Test
		public void disciplinasPagasEmConjuntoComHistorico() throws Exception {
			alunoETurma();
			// EST2 exists only for the history line; the student is enrolled in EST1 alone.
			this.<ServicoDisciplinaDAO>bean("servicoDisciplinaDAO").incluir(disciplinaDeEstagio("EST2", "S"));
			matriculaNaTurma();
			DadosTeste.incluirServico("DECL", "Declaração");
			Repositorio repositorio = bean("repositorio");
			// Setting cobranca_sep to N on EST2's history line is what puts EST2 among the
			// subjects paid together with the enrolment.
			historico(ALUNO, "EST2", "Aprovado").setCobranca_sep("N");
			// Gives every curriculum of course ADM the service DECL, which is the test's premise
			// for the student appearing in the view.
			repositorio.executaSQL("UPDATE LY_CURRICULO SET SERVICO = 'DECL' WHERE CURSO = 'ADM'", new HashMap<String, Object>());
			// Flushes so that the view query sees the history line, the enrolment and the
			// curriculum's service together.
			repositorio.flush();
			FiltroResumoFinanceiroTD filtro = new FiltroResumoFinanceiroTD();
			filtro.setIdAluno(ALUNO);
			FinanceiroON on = bean("financeiroON");
			List<String> linhas = new ArrayList<String>();
			// Keys here are upper-case column names, unlike the camel-case maps returned by other
			// facades.
			for (DataMap d : on.listarDisciplinasPagasEmConjunto(filtro))
				linhas.add(d.getString("DISCIPLINA") + " " + d.getString("SIT_MATRICULA"));
			// The enrolment line comes before the history line, in the order the facade returns
			// them.
			assertEquals("[EST1 Matriculado, EST2 Aprovado]", linhas.toString());
			assertEquals(MensagemLyceum.get("secretaria.atendimento.financeiro.selecione.aluno.ou.responsavel"),
					mensagemDaRecusa(() -> on.listarDisciplinasPagasEmConjunto(new FiltroResumoFinanceiroTD())));
		}

		/** VW_DISC_TURMA_PREF: in pre-enrolment by preferred class, student 2030001 (preferred class T1) is
		 *  offered, of EST1's classes of course ADM starting in 10 days, T1 and T3, open to all (no series), not T2 (series
		 *  1, not the student's preferred class); a call without the student is refused. */
		@Test
		public void turmasDaPreMatriculaPreferencial() throws Exception {
			// The classes start 10 days from now, so they are still ahead of the pre-enrolment.
			turmasPreferenciais(10);
			MatriculaON on = bean("matriculaON");
			assertEquals("[T1, T3]", turmas(on.listarTurmas(ALUNO, "EST1", null, preferencial(), null, null, null, false)));
			assertEquals(MensagemLyceum.getCampoObrigatorio("Código do Aluno"),
					mensagemDaRecusa(() -> on.listarTurmas(null, "EST1", null, preferencial(), null, null, null, false)));
		}

		/** VW_DISC_TURMA_PREF: the same classes, begun 5 days ago, offered for a class change: T1 and T3, not T2;
		 *  without the student it is refused. */
		@Test
		public void turmasParaTrocaPreferencial() throws Exception {
			// A negative day count puts the start 5 days in the past, as for a class change after
			// classes began.
			turmasPreferenciais(-5);
			MatriculaON on = bean("matriculaON");
			assertEquals("[T1, T3]", turmas(on.listarTurmasParaTroca(ALUNO, "EST1", null, preferencial(), null, null, null, null, false)));
			assertEquals(MensagemLyceum.getCampoObrigatorio("Código do Aluno"),
					mensagemDaRecusa(() -> on.listarTurmasParaTroca(null, "EST1", null, preferencial(), null, null, null, null, false)));
		}

		/** HQL true/false on a sim_nao property: of curriculum C1's elective groups, only mandatory G1 is listed
		 *  when the mandatory ones are asked for; both G1 and the optional G2 otherwise. */
		@Test
		public void gruposEletivosObrigatorios() throws Exception {
			this.<AlunoON>bean("alunoON").incluirAluno(aluno(ALUNO)); // course ADM, shift MAN, curriculum C1
			Repositorio repositorio = bean("repositorio");
			for (String grupo : new String[] { "G1", "G2" }) {
				Ly_grupo_disciplina_esc g = new Ly_grupo_disciplina_esc();
				g.setGrupo(grupo);
				g.setDescricao("Grupo " + grupo);
				g.setAtivo("S");
				// Inserted straight through the repository. Each group row is written before the
				// elective link that names it.
				repositorio.inserir(g);
				Ly_grupo_eletivas e = new Ly_grupo_eletivas();
				e.setCurso("ADM");
				e.setTurno("MAN");
				e.setCurriculo("C1");
				e.setGrupo_disc(grupo);
				// Only G1 is mandatory. The flag is stored as S or N, and the facade's boolean
				// argument is matched against it in HQL.
				e.setObrigatorio("G1".equals(grupo) ? "S" : "N");
				repositorio.inserir(e);
			}
			repositorio.flush();
			DisciplinaON on = bean("disciplinaON");
			// true asks for mandatory groups only and false for all of them. grupos keeps the
			// returned order, so the second check also requires G1 before G2.
			assertEquals("[G1]", grupos(on.listarGrupoEletivas("C1", "MAN", "ADM", true)));
			assertEquals("[G1, G2]", grupos(on.listarGrupoEletivas("C1", "MAN", "ADM", false)));
		}

		/** HQL true/false on a sim_nao property: entering grades, the student's online evaluation P2 is listed
		 *  with its grade, the offline P1 is not; a class code left out is refused. */
		@Test
		public void notasDasProvasOnline() throws Exception {
			alunoETurma();
			AvaliacaoON on = matriculaEProva();
			Ly_prova p2 = new Ly_prova();
			p2.setDisciplina("EST1");
			p2.setTurma("T1");
			p2.setAno(ANO);
			p2.setSemestre(SEM);
			p2.setProva("P2");
			p2.setNome("Prova 2");
			p2.setOrdem((short) 2);
			p2.setE_prova_base_rec("N");
			p2.setE_recuperacao("N");
			// P2 is flagged online with S, while P1, created by matriculaEProva, is expected to be
			// offline.
			p2.setOn_line("S");
			p2.setPode_alterar_formula("N");
			on.incluirProva(p2);
			on.incluirOuAlterarNota(new Ly_nota(), notaP1("7"));
			// notaP1 builds a grade for P1, and changing its evaluation code reuses it for P2.
			Ly_nota n2 = notaP1("8");
			n2.setProva("P2");
			on.incluirOuAlterarNota(new Ly_nota(), n2);
			List<AlunosProvasNotasTD> alunos = on.listarAlunosENotas(null, "T1", "EST1", ANO, SEM, PapelUsuario.DOCENTE, null, null,
					TipoOperacao.LANCAR_NOTAS, false, false, true);
			assertEquals(1, alunos.size());
			List<String> notas = new ArrayList<String>();
			for (DataMap n : alunos.get(0).getListaProvasENotas())
				notas.add(n.getString("prova") + " " + new BigDecimal(n.getString("conceito")).intValue());
			assertEquals("[P2 8]", notas.toString());
			assertEquals(MensagemLyceum.getCampoObrigatorio("Código da Turma"), mensagemDaRecusa(() -> on.listarAlunosENotas(null, null, "EST1",
					ANO, SEM, PapelUsuario.DOCENTE, null, null, TipoOperacao.LANCAR_NOTAS, false, false, true)));
		}

		/** HQL true/false on a sim_nao property: of students 2030001 (4 in P1) and 2030002 (8), with P1's pass
		 *  mark 6, only 2030001 is listed for the recovery evaluation REC based on P1, with the grade 7 given in it; an
		 *  evaluation not in the class is refused. */
		@Test
		public void alunosEmRecuperacao() throws Exception {
			alunoETurma();
			Repositorio repositorio = bean("repositorio");
			// This UPDATE has no WHERE clause, so every class row gets course ADM before the
			// enrolment is made.
			repositorio.executaSQL("UPDATE LY_TURMA SET CURSO = 'ADM'");
			final AvaliacaoON on = matriculaEProva();
			segundoAluno("2030002", true);
			// Sets pass mark 6 on every evaluation stored so far, which is P1 from
			// matriculaEProva; REC is added after it.
			repositorio.executaSQL("UPDATE LY_PROVA SET NOTA_BASE_REC = '6'");
			Ly_prova rec = new Ly_prova();
			rec.setDisciplina("EST1");
			rec.setTurma("T1");
			rec.setAno(ANO);
			rec.setSemestre(SEM);
			rec.setProva("REC");
			rec.setNome("Recuperação");
			rec.setOrdem((short) 2);
			rec.setE_prova_base_rec("N");
			// REC is the recovery evaluation: e_recuperacao is S and prova_base_recuperacao names
			// P1.
			rec.setE_recuperacao("S");
			rec.setProva_base_recuperacao("P1");
			rec.setOn_line("S");
			rec.setPode_alterar_formula("N");
			on.incluirProva(rec);
			// The first student gets 4 in P1 (below 6), 2030002 gets 8 (at or above 6), and then
			// the first student gets 7 in REC.
			on.incluirOuAlterarNota(new Ly_nota(), notaP1("4"));
			Ly_nota nota = notaP1("8");
			nota.setAluno("2030002");
			on.incluirOuAlterarNota(new Ly_nota(), nota);
			Ly_nota recuperacao = notaP1("7");
			recuperacao.setProva("REC");
			on.incluirOuAlterarNota(new Ly_nota(), recuperacao);
			List<String> alunos = new ArrayList<String>();
			for (AlunosProvasNotasTD a : on.listarAlunosENotasRecuperacao(null, "T1", "EST1", ANO, SEM, PapelUsuario.DOCENTE, null, null,
					TipoOperacao.LANCAR_NOTAS, "REC"))
				for (DataMap n : a.getListaProvasENotas())
					alunos.add(a.getCodAluno() + " " + n.getString("prova") + " " + new BigDecimal(n.getString("conceito")).intValue());
			assertEquals("[2030001 REC 7]", alunos.toString());
			// P9 is not an evaluation of the class, so it is refused as an invalid base.
			assertEquals("Prova base de recuperação inválida.", mensagemDaRecusa(() -> on.listarAlunosENotasRecuperacao(null, "T1", "EST1", ANO,
					SEM, PapelUsuario.DOCENTE, null, null, TipoOperacao.LANCAR_NOTAS, "P9")));
		}

		/** HQL true/false on a sim_nao property: in a curriculum asking a thesis and research, students 2030001
		 *  and 2030002, research accepted and defence passed, are closed by title (Titulação): concluded, the course closed
		 *  in 2030/1 by Titulacao; 2030003, whose defence failed, is refused. */
		@Test
		public void encerramentoPorTitulacao() throws Exception {
			alunoETurma();
			// Two more students of the same curriculum, not enrolled in the class.
			segundoAluno("2030002", false);
			segundoAluno("2030003", false);
			Repositorio repositorio = bean("repositorio");
			// Applies to every curriculum: a thesis and research are both required.
			repositorio.executaSQL("UPDATE LY_CURRICULO SET TESE_DISSERTACAO = 'S', PESQUISA = 'S'");
			// The exit reason whose code Titulacao is expected on the concluded-course rows.
			repositorio.executaSQL("INSERT INTO LY_MOTIVOSAIDA (MOTIVOSAIDA, DESCRICAO) VALUES ('Titulacao', 'Titulação')");
			// Each student gets research-acceptance and curricular-phase dates, plus defence 1 on
			// the same date; only 2030003's defence is marked N.
			for (String aluno : new String[] { ALUNO, "2030002", "2030003" }) {
				repositorio.executaSQL("INSERT INTO LY_DADOS_POS (ALUNO, DT_ACEITE_PESQ, DT_FASE_CURRICULAR) VALUES (:aluno, :data, :data)",
						mapa("aluno", aluno, "data", INICIO));
				repositorio.executaSQL("INSERT INTO LY_DADOS_DEFESA (ALUNO, DEFESA, DATA_DEFESA, APROVADO) VALUES (:aluno, 1, :data, :aprovado)",
						mapa("aluno", aluno, "data", INICIO, "aprovado", "2030003".equals(aluno) ? "N" : "S"));
			}
			repositorio.flush();
			final MatriculaON on = bean("matriculaON");
			for (String aluno : new String[] { ALUNO, "2030002" })
				on.encerrarAlunoAcademicamente(encerramento(aluno), false, false, false);
			repositorio.flush();
			List<String> encerrados = new ArrayList<String>();
			for (DataMap d : repositorio.buscarSqlMap("SELECT A.ALUNO, A.SIT_ALUNO, C.MOTIVO, C.ANO_ENCERRAMENTO FROM LY_ALUNO A "
					+ "JOIN LY_H_CURSOS_CONCL C ON C.ALUNO = A.ALUNO ORDER BY A.ALUNO", mapa()))
				encerrados.add(d.getString("aluno") + " " + d.getString("sit_aluno") + " " + d.getString("motivo") + " " + d.get("ano_encerramento"));
			// The request carries the accented description Titulação, while the concluded-course
			// rows carry the code Titulacao. The closing year reads back as 2030.
			assertEquals(Arrays.asList("2030001 Concluido Titulacao 2030", "2030002 Concluido Titulacao 2030"), encerrados);
			// The refusal message is filled in with the refused student's code.
			assertEquals(MensagemLyceum.getReplace("aonline.infoPessoais.encerramento.aluno.por.titulacao.defesaTese.nao.aprovada", "2030003"),
					mensagemDaRecusa(() -> on.encerrarAlunoAcademicamente(encerramento("2030003"), false, false, false)));
		}

		/** Student 2030001 of preferred class T1 and classes T1 and T2 (series 1) and T3 (no series) of EST1 of course ADM,
		 *  shift MAN, curriculum C1, starting the days given from now (all stored; unit FAC does not restrict to the
		 *  preferred class). */
		private void turmasPreferenciais(int dias) throws Exception {
			Ly_aluno aluno = aluno(ALUNO);
			aluno.setTurma_pref("T1");
			this.<ServicoAlunoDAO>bean("servicoAlunoDAO").incluir(aluno);
			this.<ServicoDisciplinaDAO>bean("servicoDisciplinaDAO").incluir(disciplinaDeEstagio("EST1", "S"));
			for (String codigo : new String[] { "T1", "T2", "T3" }) {
				Ly_turma t = turma("EST1");
				t.setTurma(codigo);
				t.setCurso("ADM");
				t.setCurriculo("C1");
				// T3 gets a null series, so it is not tied to series 1; T1 and T2 are.
				t.setSerie("T3".equals(codigo) ? null : Short.valueOf((short) 1));
				// Multiplies by 24L so the millisecond offset is computed as a long; with int
				// arithmetic, a few dozen days would already overflow.
				t.setDt_inicio(new Date(System.currentTimeMillis() + dias * 24L * 3600 * 1000));
				this.<ServicoTurmaDAO>bean("servicoTurmaDAO").incluir(t);
			}
			Repositorio repositorio = bean("repositorio");
			// Sets the unit's turmapref flag to N on the row that was read, and the flush that
			// follows writes it out.
			repositorio.<Ly_unidade_ensino>buscarPorId("FAC", Ly_unidade_ensino.class).setTurmapref("N");
			repositorio.flush();
		}

		/** Pre-enrolment of 2030/1 by preferred class. */
		private static ConfigMatricula preferencial() {
			ConfigMatricula c = new ConfigMatricula();
			c.setAno("2030");
			c.setPeriodo("1");
			c.setTipomatricula("Pré-Matrícula");
			// S turns on listing by preferred class for pre-enrolment of the period.
			c.setPre_matricula_preferencial("S");
			return c;
		}

		/** The classes listed, in order of code. */
		private static String turmas(List<DataMap> linhas) {
			List<String> turmas = new ArrayList<String>();
			for (DataMap t : linhas)
				turmas.add(t.getString("turma"));
			// Sorted so that the check does not depend on the order the facade returns.
			Collections.sort(turmas);
			return turmas.toString();
		}

		/**
		 * Collects each group's code from its composite id and keeps the facade's order.
		 */
		private static String grupos(List<GrupoEletivas> lista) {
			List<String> grupos = new ArrayList<String>();
			for (GrupoEletivas g : lista)
				grupos.add(g.getId().getGrupoDisc());
			return grupos.toString();
		}

		/** The closing by title of the student in 2030/1, at the end of the period. */
		private static DataMap encerramento(String aluno) {
			return mapa("codAluno", aluno, "motivo", "Titulação", "ano", (short) 2030, "periodo", (byte) 1, "dataEncerramento", FIM);
		}

		/** Another student (stored) like 2030001, of a person of their own; enrolled in its class when asked. */
		private void segundoAluno(String codigo, boolean matriculado) throws Exception {
			Repositorio repositorio = bean("repositorio");
			Ly_aluno aluno = new Ly_aluno();
			// Copies every column of the stored first student and then changes the code and
			// person, so course, curriculum and series stay the same.
			aluno.putAll(repositorio.buscarPorId(ALUNO, Ly_aluno.class));
			aluno.setAluno(codigo);
			aluno.setPessoa(DadosTeste.incluirPessoa("Bruno " + codigo).getPessoa());
			this.<ServicoAlunoDAO>bean("servicoAlunoDAO").incluir(aluno);
			if (matriculado) {
				Ly_matricula matricula = new Ly_matricula();
				// Copies the first enrolment the query returns and changes only the student, so
				// the copy falls in the same class and period.
				matricula.putAll(repositorio.<Ly_matricula>buscarJPQL("FROM Ly_matricula").get(0));
				matricula.setAluno(codigo);
				this.<ServicoMatriculaDAO>bean("servicoMatriculaDAO").incluir(matricula);
			}
		}
	}

	/**
	 * Financial reads. Several tests use the inherited financeiroON field, which
	 * devolucaoDoPagoAMais reassigns after building its data.
	 */
	public static class Financeiro extends ContextoFinanceiro {

		/**
		 * One day in milliseconds, as a long, so offsets such as 31 * DIA stay in range.
		 */
		private static final long DIA = 24L * 3600 * 1000;

		/** Cents: the March charge of 300.00 paid in cash by R1 in two payments with cents, kept by
		 *  LY_ITEM_CRED.VALOR (mapped only by modelo.ItemCredito with a precision and no scale) with its 2 decimal places;
		 *  a payment with no data is refused. */
		@Test
		public void pagamentosComCentavosQuitamACobranca() throws Exception {
			Long cobranca = cobrancaDeR1();
			// 95.50 + 204.50 = 300.00, the charge's full value paid in two parts.
			for (String valor : new String[] { "95.50", "204.50" })
				paga(cobranca, valor);
			List<BigDecimal> creditos = new ArrayList<BigDecimal>();
			// Credit items are stored as negative amounts, so VALOR DESC puts -95.50 before
			// -204.50.
			for (DataMap c : this.<Repositorio>bean("repositorio").buscarSqlMap("SELECT VALOR FROM LY_ITEM_CRED WHERE COBRANCA = :cobranca"
					+ " ORDER BY VALOR DESC", mapa("cobranca", cobranca)))
				creditos.add(c.getBigDecimal("valor"));
			// BigDecimal.equals also compares scale, so the 2 decimal places must survive the
			// column and the read.
			assertEquals(Arrays.asList(new BigDecimal("-95.50"), new BigDecimal("-204.50")), creditos);
			// compareTo ignores scale, so any form of zero owed passes.
			assertEquals(0, BigDecimal.ZERO.compareTo(devido(cobranca)));
			assertEquals(MensagemLyceum.getCampoObrigatorio("DTO da procedure PAGAMENTO_COBRANCA_RESP."),
					mensagemDaRecusa(() -> financeiroON.executaProcedurePagamentoCobrancaResp(null)));
		}

		/** Refunds: charges of 200.00 (March) and 100.00 (April) of payer R1, paid with 260.00 and 130.00: the
		 *  90.00 paid in excess is refunded, after which both owe 0.00 and no charge is offered for another refund; a
		 *  refund of 0.00 is refused. */
		@Test
		public void devolucaoDoPagoAMais() throws Exception {
			alunoEResponsavel();
			codigoMensalidade("S", "N");
			this.<Repositorio>bean("repositorio").flush();
			// Replaces the inherited field, so cobrancaDoDebito and the calls below use this
			// instance.
			financeiroON = bean("financeiroON");
			Long marco = cobrancaDoDebito(MARCO, "200.00");
			// The second charge falls 31 days after the first one's date.
			Long abril = cobrancaDoDebito(new Date(MARCO.getTime() + 31 * DIA), "100.00");
			// Each charge is paid over its value: 60.00 extra on the first and 30.00 on the
			// second, 90.00 in all.
			paga(marco, "260.00");
			paga(abril, "130.00");
			// Refunds 90.00 over the year's months 1 to 12. The first and third amounts carry the
			// 90.00 and the others are zero.
			financeiroON.cadastrarDevolucaoAlunoIntervalo("R1", "2010001", (short) 2010, (short) 2010, (byte) 1, (byte) 12, new BigDecimal("90.00"),
					BigDecimal.ZERO, new BigDecimal("90.00"), BigDecimal.ZERO, BigDecimal.ZERO, "Dinheiro", "Pago a mais", null, null, null, null,
					null, null, null, null, null, null);
			assertEquals(0, BigDecimal.ZERO.compareTo(devido(marco)));
			assertEquals(0, BigDecimal.ZERO.compareTo(devido(abril)));
			// null means no charge with a negative balance is left to refund in that range.
			assertNull(financeiroON.buscaCobrancaNegativaDevolucao("R1", "2010001", (short) 2010, (short) 2010, (byte) 1, (byte) 12));
			assertEquals(MensagemLyceum.get("aonline.financeiro.devolucao.cadastro.valor.menor.que.zero"),
					mensagemDaRecusa(() -> financeiroON.cadastrarDevolucaoAlunoIntervalo("R1", "2010001", (short) 2010, (short) 2010, (byte) 1,
							(byte) 12, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, "Dinheiro", "Pago a mais",
							null, null, null, null, null, null, null, null, null, null)));
		}

		/** Entry points A_APRI_, A_APRU_, A_APOI_ and A_APOU_LY_DOCENTE: teachers Ana Prado and Caio Reis
		 *  registered, Ana renamed through the teacher's record, then through her person's (with and without its flex
		 *  fields), each past the teachers' entry points; a change with no teacher is refused. */
		@Test
		public void docentesPassamPelosPontosDeEntrada() throws Exception {
			periodo();
			Ly_pessoa ana = pessoa("Ana Prado", null, null);
			// Fills the person's sex, countries and identity fields. The identity state RJ is
			// stored just below as an Hd_uf row.
			ana.putAll(mapa("sexo", "F", "pais_nasc", "Brasil", "end_pais", "Brasil", "rg_tipo", "RG", "rg_num", "123", "rg_emissor", "IFP", "rg_uf", "RJ", "rg_dtexp",
					VENCIMENTO));
			Hd_uf uf = new Hd_uf();
			uf.setUf("RJ");
			uf.setNome("Rio de Janeiro");
			this.<Repositorio>bean("repositorio").inserir(uf);
			final PessoaON on = bean("pessoaON");
			// cadastrarDocente returns the teacher's number, which is later used as numFunc and as
			// codigoDocente.
			Long primeiro = on.cadastrarDocente(docente("Ana Prado", ana));
			Long segundo = on.cadastrarDocente(docente("Caio Reis", pessoa("Caio Reis", null, null)));
			// The same person under a new name. Adding numFunc is what lets the change through;
			// the last check shows the refusal without it.
			DataMap alteracao = docente("Ana Prado Lima", ana);
			alteracao.put("numFunc", primeiro);
			on.alterarDocente(alteracao);
			// nomeDoDocente flushes before its native SELECT, so pending changes are visible.
			assertEquals("Ana Prado Lima Caio Reis", nomeDoDocente(primeiro) + " " + nomeDoDocente(segundo));
			Ly_pessoa nova = new Ly_pessoa();
			nova.putAll(ana);
			nova.setNome_compl("Ana Prado Souza");
			// The extra codigoDocente key ties the person change to the teacher record, whose name
			// is expected to follow it.
			nova.put("codigoDocente", primeiro);
			assertEquals(0, on.alterarPessoa(ana, nova, false, false, true).size());
			assertEquals("Ana Prado Souza", nomeDoDocente(primeiro));
			Ly_pessoa outra = new Ly_pessoa();
			outra.putAll(nova);
			outra.setNome_compl("Ana Souza");
			Ly_fl_pessoa flex = new Ly_fl_pessoa();
			flex.setPessoa(ana.getPessoa());
			// Same change through the variant that also takes a flex row, here carrying only the
			// person key.
			assertEquals(0, on.alterarPessoaEFlPessoa(nova, outra, false, false, true, null, flex).size());
			assertEquals("Ana Souza", nomeDoDocente(primeiro));
			final DataMap semNumero = docente("Ana", ana);
			assertEquals(MensagemLyceum.getCampoObrigatorio("Código do Docente"), mensagemDaRecusa(() -> on.alterarDocente(semNumero)));
		}

		/** Entry point A_proc_lista_nfe: student 2010001's slips carrying an NFS-e (8 and 9, sent with their RPS 7
		 *  and 8) are listed with what the sending stored on them; a third slip, not sent, is not; a student must be given. */
		@Test
		public void notasFiscaisEletronicasDoAluno() throws Exception {
			alunoEResponsavel();
			codigoMensalidade("S", "N");
			contaBanco((short) 1, "1", "1", "Faculdade");
			ServicoBoletoDAO dao = bean("ServicoBoletoDAO");
			List<Long> boletos = new ArrayList<Long>();
			// Three slips with keys 1 to 3 on the same account, each holding one tuition charge.
			for (int i = 1; i <= 3; i++) {
				Long boleto = dao.incluir(boleto((short) 1, "1", "1", (long) i)).getBoleto();
				itemDeMensalidade(cobranca(i, i), boleto);
				boletos.add(boleto);
			}
			// Only the first two slips get RPS 7 and 8, NFS-e 8 and 9, a service value of 100.00
			// and the sending dates; the third is never sent.
			for (int i = 0; i < 2; i++) {
				// alterar receives the stored row together with a copy that carries the new
				// fields.
				Ly_boleto velho = dao.obter(boletos.get(i)), novo = new Ly_boleto();
				novo.putAll(velho);
				novo.setNumero_rps(7L + i);
				novo.setValor_servico_rps(new BigDecimal("100.00"));
				novo.setNumero_nfe(8L + i);
				novo.setData_emissao_nfe(MARCO);
				novo.setData_envio_rps(MARCO);
				dao.alterar(velho, novo);
			}
			this.<Repositorio>bean("repositorio").flush();
			final FinanceiroON on = bean("financeiroON");
			List<String> notas = new ArrayList<String>();
			for (DataMap n : on.listarNotasFiscaisEletronicas("2010001"))
				notas.add(n.getLong("boleto") + " " + n.getLong("numero_nfe") + " " + n.getLong("numero_rps") + " "
						+ n.getBigDecimal("valor_servico_rps") + " " + (n.getDate("data_emissao_nfe").getTime() == MARCO.getTime()));
			assertEquals(Arrays.asList(boletos.get(0) + " 8 7 100.00 true", boletos.get(1) + " 9 8 100.00 true"), notas);
			assertEquals(MensagemLyceum.getCampoObrigatorio("Código do Aluno"), mensagemDaRecusa(() -> on.listarNotasFiscaisEletronicas(null)));
		}

		/** Entry points A_ALTERA_DIVIDAS_BOLETO and A_ALTERA_PAG_DESC_BOLETO: a slip of the January and February
		 *  tuitions (100.00 each), 30.00 of January's paid: printed in model 2, then in model 16, it lists both debits and
		 *  the payment. */
		@Test
		public void boletoModelos2E16ListaDividasEPagamentos() throws Exception {
			alunoEResponsavel();
			codigoMensalidade("S", "N");
			Long boleto = boletoDasMensalidades(2);
			// Pays 30.00 of the lowest charge number on the slip, the first one stored, which is
			// January's.
			paga(consulta("SELECT MIN(COBRANCA) AS C FROM LY_ITEM_LANC WHERE BOLETO = :id", boleto).getLong("c"), "30.00");
			FinanceiroON on = bean("financeiroON");
			for (int modelo : new int[] { 2, 16 }) {
				// The model is changed on the options row before each read, so the same slip is
				// read under models 2 and 16.
				this.<Repositorio>bean("repositorio").executaSQL("UPDATE LY_OPCOES_BOLETO SET MODELO = :m", mapa("m", modelo));
				DataMap dados = on.obterDadosImpressaoBoleto(boleto);
				List<String> linhas = new ArrayList<String>();
				for (Object d : (List<?>) dados.get("lancDebitoBoletoList"))
					linhas.add(((LancDebitoBoletoTD) d).getMes() + " " + ((LancDebitoBoletoTD) d).getValor());
				for (Object c : (List<?>) dados.get("lancCreditoBoletoList"))
					linhas.add(((LancCreditoBoletoTD) c).getMes() + " " + ((LancCreditoBoletoTD) c).getValor().setScale(2));
				// The message carries the model number, so a failure shows which model broke.
				assertEquals("modelo " + modelo, Arrays.asList("1 100.00", "2 100.00", "1 30.00"), linhas);
			}
		}

		/** Items 4 and 6 (the same entry points; the discounts' HQL true/false): the same slip is the first charge's of
		 *  R1's plan of 2010/1 for student 2010001, enrolled in EST1: in models 2 and 16 the enrolment finds it, its two
		 *  tuitions and its discounts, and the contract (HTML) names the student and the slip's value; without the course,
		 *  or the kind of enrolment, each is refused. */
		@Test
		public void boletoEContratoDaMatriculaNosModelos2E16() throws Exception {
			alunoEResponsavel();
			codigoMensalidade("S", "N");
			Long boleto = boletoDasMensalidades(2);
			descontosAntecipados();
			plano();
			matriculaEContrato();
			final MatriculaON on = bean("matriculaON");
			for (int modelo : new int[] { 2, 16 }) {
				this.<Repositorio>bean("repositorio").executaSQL("UPDATE LY_OPCOES_BOLETO SET MODELO = :m", mapa("m", modelo));
				BoletoContratoTD td = new BoletoContratoTD();
				// geraBoleto finds the existing slip and returns its key rather than creating
				// another.
				assertEquals(boleto, on.geraBoleto("2010001", "DIR", (short) 2010, (byte) 1, "Matrícula", false, false, td));
				List<String> linhas = new ArrayList<String>();
				for (Object d : (List<?>) td.getColecaoBoleto().get("lancDebitoBoletoList"))
					linhas.add(((LancDebitoBoletoTD) d).getMes() + " " + ((LancDebitoBoletoTD) d).getValor());
				for (DataMap d : td.getDescontoCobranca())
					linhas.add(d.getString("tipoDesc") + " " + d.getBigDecimal("valorDesconto").setScale(2));
				assertEquals("modelo " + modelo, Arrays.asList("1 100.00", "2 100.00", "Valor 190.00", "Percentual 180.00"), linhas);
				DataMap contrato = on.gerarContratoAluno("2010001", "DIR", (short) 2010, (byte) 1, false, false, "Matrícula", false, false, true);
				assertEquals(boleto, contrato.get("idBoletoAluno"));
				// The template's two placeholders are replaced by the student's name and the
				// slip's 200.00, each preceded by &nbsp;.
				assertEquals("<p>Contrato de &nbsp;Bruno Lima, &nbsp;200.00</p>", contrato.get("htmlContrato"));
			}
			assertEquals(MensagemLyceum.getCampoObrigatorio("Código do curso"),
					mensagemDaRecusa(() -> on.geraBoleto("2010001", null, (short) 2010, (byte) 1, "Matrícula", false, false, new BoletoContratoTD())));
			assertEquals(MensagemLyceum.getCampoObrigatorio("Tipo de Matrícula"),
					mensagemDaRecusa(() -> on.gerarContratoAluno("2010001", "DIR", (short) 2010, (byte) 1, false, false, null, false, false, true)));
		}

		/** Entry point LY_AUX_ITEM_CRED_OUT_InsCorCob: the bank's payment of the slip of 200.00 with 190.00, then
		 *  with 205.00, on the due date, under options that correct the discount (up to 20.00), is worked out over its
		 *  charges: January's 100.00 settled, the rest on February, and the difference (10.00 short, 5.00 over) is the
		 *  January charge's discount; a payment with no slip is refused. */
		@Test
		public void pagamentoDoBancoComDiferencaDeDesconto() throws Exception {
			alunoEResponsavel();
			codigoMensalidade("S", "N");
			Long boleto = boletoDasMensalidades(1);
			Repositorio repositorio = bean("repositorio");
			// Discount correction on, by value, up to 20.00.
			repositorio.executaSQL("UPDATE LY_OPCOES_BOLETO SET ACERTA_DESCONTO = 'S', PERC_VALOR = 'Valor', VALOR = 20");
			// Makes every charge's billing date equal to its due date.
			repositorio.executaSQL("UPDATE LY_COBRANCA SET DATA_DE_FATURAMENTO = DATA_DE_VENCIMENTO");
			final FinanceiroON on = bean("financeiroON");
			List<String> pagos = new ArrayList<String>();
			List<String> descontos = new ArrayList<String>();
			for (String valor : new String[] { "190.00", "205.00" }) {
				// Posts one bank return for the slip on its due date.
				// listarCobrancasaSeremPagas(null) then reads how the amount was spread over the
				// charges.
				on.preencherCobrancasPagamentoErroMov(1L, boleto, new BigDecimal(valor), VENCIMENTO, null, "Retorno", 341L, "0057", "123457", null,
						"1", null, null);
				// Each posting yields two rows here, four in all.
				for (DataMap c : on.listarCobrancasaSeremPagas(null)) {
					pagos.add(c.getInteger("mes") + " " + c.getBigDecimal("valorcobr").setScale(2));
					descontos.add(c.getInteger("mes") + " " + c.getBigDecimal("descontos").setScale(2));
				}
			}
			// 190.00 = 100.00 + 90.00 and 205.00 = 100.00 + 105.00: the first charge takes its
			// full value and the second takes the rest.
			assertEquals(Arrays.asList("1 100.00", "2 90.00", "1 100.00", "2 105.00"), pagos);
			// The first charge's discount absorbs the difference: 10.00 short, then 5.00 over
			// (-5.00), both within the 20.00 limit.
			assertEquals(Arrays.asList("1 10.00", "2 0.00", "1 -5.00", "2 0.00"), descontos);
			assertEquals(MensagemLyceum.getCampoObrigatorio("Boleto"), mensagemDaRecusa(() -> on.preencherCobrancasPagamentoErroMov(1L, null,
					new BigDecimal("190.00"), VENCIMENTO, null, "Retorno", 341L, "0057", "123457", null, "1", null, null)));
		}

		/** HQL true/false on a sim_nao property: the slip of the January and February tuitions (200.00): January's
		 *  charge gives 10.00 off until December 27th, February's 10% off until January 27th; the slip shows 190.00 and
		 *  180.00 by those dates; no slip is refused. */
		@Test
		public void boletoComDescontosPorValorEPercentual() throws Exception {
			alunoEResponsavel();
			codigoMensalidade("S", "N");
			Long boleto = boletoDasMensalidades(1);
			descontosAntecipados();
			final FinanceiroON on = bean("financeiroON");
			List<String> valores = new ArrayList<String>();
			// Each pair holds a value with discount and the deadline for paying that value.
			for (Object o : (List<?>) on.obterDadosImpressaoBoleto(boleto).get("valoresComDescontoPorData")) {
				Par<?, ?> p = (Par<?, ?>) o;
				// Turns the deadline into whole days from VENCIMENTO: -5 and 26, as set by
				// descontosAntecipados.
				valores.add(((BigDecimal) p.getPrimeiroElemento()).setScale(2) + " "
						+ (((Date) p.getSegundoElemento()).getTime() - VENCIMENTO.getTime()) / DIA);
			}
			assertEquals(Arrays.asList("190.00 -5", "180.00 26"), valores);
			assertEquals(MensagemLyceum.getCampoObrigatorio("Código do boleto"), mensagemDaRecusa(() -> on.obterDadosImpressaoBoleto(null)));
		}

		/** HQL true/false on a sim_nao property: slip 1, whose charge is in a pre-agreement in force, is refused
		 *  for printing; slip 2, whose charge's pre-agreement was cancelled, may be printed. */
		@Test
		public void boletoDeCobrancaPreAcordada() throws Exception {
			Ly_cobranca c1 = cobranca(), c2 = cobranca(2, 1);
			contaBanco((short) 341, "0057", "123457", "Faculdade de Direito");
			codigoMensalidade("S", "N");
			Ly_boleto segundo = boleto((short) 341, "0057", "123457", 87654322L);
			// Fixes the second slip's key at 2 and gives it its own carteira.
			segundo.setBoleto(2L);
			segundo.setCarteira("109");
			Long b1 = this.<ServicoBoletoDAO>bean("ServicoBoletoDAO").incluir(boletoItau()).getBoleto();
			Long b2 = this.<ServicoBoletoDAO>bean("ServicoBoletoDAO").incluir(segundo).getBoleto();
			itemDeMensalidade(c1, b1);
			itemDeMensalidade(c2, b2);
			registra(b1);
			registra(b2);
			// Cancelado N keeps the first charge's pre-agreement in force; S cancels the second's.
			preAcordo(c1.getCobranca(), "N");
			preAcordo(c2.getCobranca(), "S");
			FinanceiroON on = bean("financeiroON");
			assertEquals(MensagemLyceum.get("aonline.secretariaVirtual.boleto.cobranca.preacordada"),
					mensagemDaRecusa(() -> on.validaBoletoParaImpressao("2010001", b1)));
			// Passes as long as no exception is thrown.
			on.validaBoletoParaImpressao("2010001", b2);
		}

		/** HQL true/false on a sim_nao property: two library fines of student 2010001 (5.00 and 10.00) make a
		 *  request of service MULTA with an item per fine, a debit of each named on its item, one charge of both to R1 on a
		 *  slip of the service account, and the export of both; a request without the student is refused. */
		@Test
		public void multasDaBiblioteca() throws Exception {
			alunoEResponsavel();
			DadosTeste.incluirServico("MULTA", "Multa de biblioteca");
			plano();
			Hd_banco banco = new Hd_banco();
			banco.setBanco((short) 341);
			banco.setNome("Itaú");
			this.<ServicoBancoDAO>bean("servicoBancoDAO").incluir(banco);
			contaBanco((short) 341, "0057", "123457", "Faculdade de Direito");
			opcoesDeBoleto(1);
			Repositorio repositorio = bean("repositorio");
			// Makes service slips go to the service bank account.
			repositorio.executaSQL("UPDATE LY_OPCOES_BOLETO SET BANCO_SERVICO = 'S'");
			repositorio.executaSQL("INSERT INTO LY_CONTA_CONVENIO (BANCO, AGENCIA, CONTA_BANCO, CONVENIO, CARTEIRA, ATIVO) "
					+ "VALUES (341, '0057', '123457', '1', '109', 'S')");
			repositorio.executaSQL("INSERT INTO LY_MOTIVO_DESCONTO (MOTIVO_DESCONTO, DESCRICAO) VALUES ('PERGAMUM', 'Pergamum')");
			repositorio.flush();
			final List<DataMap> multas = new ArrayList<DataMap>();
			// Fine i is 5 × i, so 5.00 and 10.00 with title numbers 101 and 102, 15.00 in all.
			for (int i = 1; i <= 2; i++)
				multas.add(mapa("VALOR_MULTA", new BigDecimal(5 * i), "VALOR_DESCONTO", BigDecimal.ZERO, "NUM_TITULO", new BigDecimal(100 + i),
						"TITULO_LIVRO", new BigDecimal(i), "COD_EMPRESA", BigDecimal.ONE, "COD_PESSOA", BigDecimal.ONE, "OBSERVACAO", "Atraso"));
			final SecretariaVirtualON on = bean("secretariaVirtualON");
			// The 15 passed in equals the sum of the two fines.
			on.InsereServicoMultaBiblioteca(multas, new BigDecimal(15), "MULTA", "Multas", "2010001", new BigDecimal(2));
			repositorio.flush();
			List<String> linhas = new ArrayList<String>();
			// Joins each request item to its debit, its charge item and its export row, giving one
			// line per fine in item order.
			for (DataMap d : repositorio.buscarSqlMap("SELECT S.ITEM_SOLICITACAO, D.VALOR, I.RESP, I.BOLETO, E.VALOR_MULTA FROM LY_ITENS_SOLICIT_SERV S "
					+ "JOIN LY_LANC_DEBITO D ON D.LANC_DEB = S.LANC_DEB JOIN LY_ITEM_LANC I ON I.LANC_DEB = D.LANC_DEB "
					+ "JOIN EXPORTA_MULTA_AUX E ON E.LANC_DEB = D.LANC_DEB WHERE S.SERVICO = 'MULTA' ORDER BY S.ITEM_SOLICITACAO", mapa()))
				linhas.add(d.getLong("item_solicitacao") + " " + d.getBigDecimal("valor") + " " + d.getString("resp") + " "
						+ (d.get("boleto") != null) + " " + d.getBigDecimal("valor_multa"));
			assertEquals(Arrays.asList("1 5.00 R1 true 5.00", "2 10.00 R1 true 10.00"), linhas);
			// compareTo ignores scale. The items on R1's slips must add up to 15.00.
			assertEquals(0, new BigDecimal("15.00").compareTo(consulta("SELECT SUM(VALOR) AS V FROM LY_ITEM_LANC I JOIN LY_BOLETO B "
					+ "ON B.BOLETO = I.BOLETO WHERE B.RESP = :id", "R1").getBigDecimal("v")));
			// Only checks that the call is refused; the message itself is not compared.
			mensagemDaRecusa(() -> on.InsereServicoMultaBiblioteca(multas, new BigDecimal(15), "MULTA", "Multas", null, new BigDecimal(2)));
		}

		/** A teacher's record (not stored) of the name and person, living in Rio de Janeiro, identity issued in RJ, full
		 *  time. */
		private DataMap docente(String nome, Ly_pessoa pessoa) throws Exception {
			// Reads the stored person as the Pessoa model, so the person must already exist.
			return mapa("nomeCompleto", nome, "pessoa", this.<Repositorio>bean("repositorio").buscarPorId(pessoa.getPessoa(), Pessoa.class),
					"endereco", "Rua C", "enderecoNumero", "3", "municipio", CIDADE, "cep", "20000000", "tipoDocumento", "RG", "numeroDocumento",
					"123", "emissorDocumento", "IFP", "ufDocumento", "RJ", "dataExpedicaoDocumento", VENCIMENTO, "paisResidencial", "Brasil",
					"percentualTempoDedicado", 100, "fecharTurmaInternet", Boolean.FALSE);
		}

		private String nomeDoDocente(Long numFunc) throws Exception {
			// Flushes first, so the native SELECT sees pending changes to the teacher.
			this.<Repositorio>bean("repositorio").flush();
			return consulta("SELECT NOME_COMPL FROM LY_DOCENTE WHERE NUM_FUNC = :id", numFunc).getString("nome_compl");
		}

		/** Bank 341, account 0057/123457 with slip options of the model, and a slip (stored) of it holding a tuition of 100.00
		 *  of January and one of February; its number. */
		private Long boletoDasMensalidades(int modelo) throws Exception {
			Hd_banco banco = new Hd_banco();
			banco.setBanco((short) 341);
			banco.setNome("Itaú");
			this.<ServicoBancoDAO>bean("servicoBancoDAO").incluir(banco);
			contaBanco((short) 341, "0057", "123457", "Faculdade de Direito");
			// The slip options take the model number given.
			opcoesDeBoleto(modelo);
			Ly_boleto b = boletoItau();
			b.setConvenio("1");
			Long boleto = this.<ServicoBoletoDAO>bean("ServicoBoletoDAO").incluir(b).getBoleto();
			// Charges of months 1 and 2, each with one tuition item on the same slip.
			itemDeMensalidade(cobranca(1, 1), boleto);
			itemDeMensalidade(cobranca(2, 2), boleto);
			// Flushes so that the native SQL in the tests sees the slip and its items.
			this.<Repositorio>bean("repositorio").flush();
			return boleto;
		}

		/** A debit of code MENS of student 2010001 charged to R1 on the date; its charge. */
		private Long cobrancaDoDebito(Date data, String valor) throws Exception {
			// Charges the debit to R1 alone, then looks up the charge its item went to.
			Long debito = financeiroON.geraDebitoCobranca("MENS", "2010001", Collections.singletonList("R1"), (short) 2010, (byte) 1, data,
					new BigDecimal(valor), null, "Mensalidade", null, false);
			return consulta("SELECT COBRANCA FROM LY_ITEM_LANC WHERE LANC_DEB = :id", debito).getLong("cobranca");
		}

		/** R1's payment in cash of the value on the charge, on March 9th. */
		private void paga(Long cobranca, String valor) throws Exception {
			PagamentoCobrancaRespTD pagamento = new PagamentoCobrancaRespTD();
			pagamento.setSessaoId("1");
			pagamento.setResp("R1");
			// The charge key is passed as a BigDecimal.
			pagamento.setCobranca(new BigDecimal(cobranca));
			pagamento.setValorPagamento(new BigDecimal(valor));
			pagamento.setDataPagamento(MARCO);
			pagamento.setTipoPagamento(TipoPagamentoEnum.Dinheiro);
			pagamento.setCalculaEncargosDesc("N");
			pagamento.setEfetivaPagamento("S");
			pagamento.setLancCred(BigDecimal.ZERO);
			this.<FinanceiroON>bean("financeiroON").executaProcedurePagamentoCobrancaResp(pagamento);
		}

		/** Code MENS takes early-payment discounts: January's charge 10.00 off until 5 days before its due date,
		 *  February's 10% off until 26 days after. */
		private void descontosAntecipados() throws Exception {
			Repositorio repositorio = bean("repositorio");
			// Turns on early-payment discounts for code MENS.
			repositorio.executaSQL("UPDATE LY_COD_LANC SET DESC_ANTECIPADO = 'S' WHERE CODIGO_LANC = 'MENS'");
			repositorio.executaSQL("INSERT INTO LY_TIPO_DESCONTO (TIPODESCONTO, DESCRICAO) VALUES ('PagtoAntecipado', 'Pagamento antecipado')");
			// Inserts one discount, number 1, for each charge of the given month.
			String insercao = "INSERT INTO LY_DESCONTO_COBRANCA (COBRANCA, DESCONTO_COBRANCA, TIPODESCONTO, DT_VENC_DESC, TIPO_DESC, VALOR) "
					+ "SELECT COBRANCA, 1, 'PagtoAntecipado', :data, :tipo, :valor FROM LY_COBRANCA WHERE MES = :mes";
			// Month 1 gets a fixed 10.00 until 5 days before VENCIMENTO; month 2 gets a rate of
			// 0.10, that is 10%, until 26 days after.
			repositorio.executaSQL(insercao, mapa("data", new Date(VENCIMENTO.getTime() - 5 * DIA), "tipo", "Valor", "valor", BigDecimal.TEN, "mes", 1));
			repositorio.executaSQL(insercao, mapa("data", new Date(VENCIMENTO.getTime() + 26 * DIA), "tipo", "Percentual", "valor",
					new BigDecimal("0.10"), "mes", 2));
			repositorio.flush();
		}

		/** R1's payment plan (stored) of all of student 2010001's debts of 2010/1, in one instalment, its enrolment slip
		 *  printed on the web. */
		private void plano() throws Exception {
			Ly_plano_pgto_periodo plano = planoDePagamento(2010, 1);
			plano.setImpr_bol_matr_web("S");
			plano.setNum_parcelas((short) 1);
			plano.setPercent_divida_aluno(BigDecimal.ONE);
			this.<ServicoPlanoPgtoPeriodoDAO>bean("servicoPlanoPgtoPeriodoDAO").incluir(plano);
		}

		/** Student 2010001's enrolment (stored) in class T1 of internship EST1 of 2010/1, and the HTML contract of its
		 *  curriculum's first series, naming the student and the slip's value. */
		private void matriculaEContrato() throws Exception {
			// An empty anonymous subclass provides an instance for disciplinaDeEstagio, while
			// turma is called statically.
			ContextoAcademico academico = new ContextoAcademico() {
			};
			this.<ServicoDisciplinaDAO>bean("servicoDisciplinaDAO").incluir(academico.disciplinaDeEstagio("EST1", "S"));
			Ly_turma turma = ContextoAcademico.turma("EST1");
			// Year 2010 and shift NOI, the shift the contract row below is keyed on.
			turma.setAno((short) 2010);
			turma.setTurno("NOI");
			this.<ServicoTurmaDAO>bean("servicoTurmaDAO").incluir(turma);
			Ly_matricula m = new Ly_matricula();
			m.setAluno("2010001");
			m.setDisciplina("EST1");
			m.setTurma("T1");
			m.setAno((short) 2010);
			m.setSemestre((byte) 1);
			m.setSit_matricula("Matriculado");
			m.setCobranca_sep("N");
			m.setDt_ultalt(new Date());
			this.<ServicoMatriculaDAO>bean("servicoMatriculaDAO").incluir(m);
			Repositorio repositorio = bean("repositorio");
			// The placeholders %%NOME_ALUNO%% and %%VALOR%% are filled in when gerarContratoAluno
			// builds the contract.
			repositorio.executaSQL("INSERT INTO LY_CONTRATO (CONTRATO, DESCRICAO, EXTENSAO, DOCUMENTO) VALUES ('MATR', 'Contrato', 'html', :doc)",
					mapa("doc", "<p>Contrato de %%NOME_ALUNO%%, %%VALOR%%</p>".getBytes("UTF-8")));
			// Binds contract MATR to series 1 of course DIR, shift NOI, curriculum C1, not ProUni.
			repositorio.executaSQL("INSERT INTO LY_CURRICULO_CONTRATO (CHAVE, CURSO, TURNO, CURRICULO, SERIE, CONTRATO, PROUNI) "
					+ "VALUES (1, 'DIR', 'NOI', 'C1', 1, 'MATR', 'N')");
			repositorio.flush();
		}

		/** A pre-agreement (stored) of student 2010001 and payer R1 in 2010/1 over the charge, cancelled or not. */
		private void preAcordo(Long cobranca, String cancelado) throws Exception {
			Repositorio repositorio = bean("repositorio");
			Ly_pre_acordo pa = new Ly_pre_acordo();
			pa.setData(VENCIMENTO);
			pa.setDescricao("Pré-acordo");
			pa.setAluno("2010001");
			pa.setResp("R1");
			pa.setAno((short) 2010);
			pa.setPeriodo((byte) 1);
			pa.setCodigo_lanc("MENS");
			pa.setCancelado(cancelado);
			// Keeps the inserted row for its generated key, which the item needs.
			pa = repositorio.inserir(pa);
			Ly_pre_acordo_item item = new Ly_pre_acordo_item();
			item.setPre_acordo(pa.getPre_acordo());
			item.setCobranca(cobranca);
			// The item's value is 100 whatever the charge holds.
			item.setValor(new BigDecimal(100));
			repositorio.inserir(item);
			repositorio.flush();
		}
	}
}
