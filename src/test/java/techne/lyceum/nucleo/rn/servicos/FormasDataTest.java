/*
 * Groups, under JUnit's Enclosed runner, tests of jobs whose SQL works with dates. The financial
 * ones run on the ContextoFinanceiro fixture: charges offered to receive a refund, the refund of
 * an overpayment, and opening and closing a cash register. The academic ones run on
 * ContextoAcademico: alerts in force, absences after a class transfer, and classes chosen by their
 * start date. Each nested class gets its own fixture from its base, and each test builds its rows
 * relative to the current time in steps of DIA. The expected result therefore rests on where a
 * date falls against today: yesterday, today at midnight, tomorrow, or some days ahead.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.experimental.runners.Enclosed;

import techne.Globals;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.hades.security.HadesPrincipal;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.configuracoes.ConfigMatricula;
import techne.lyceum.nucleo.rn.ServicoAlertaRelacDAO;
import techne.lyceum.nucleo.rn.ServicoAlunoDAO;
import techne.lyceum.nucleo.rn.ServicoCompImagemDAO;
import techne.lyceum.nucleo.rn.ServicoDisciplinaDAO;
import techne.lyceum.nucleo.rn.ServicoGradeDAO;
import techne.lyceum.nucleo.rn.ServicoListaFreqDAO;
import techne.lyceum.nucleo.rn.ServicoMatriculaDAO;
import techne.lyceum.nucleo.rn.ServicoMotivoTransfDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoes;
import techne.lyceum.nucleo.rn.ServicoTurmaDAO;
import techne.lyceum.nucleo.constantes.TipoPagamentoEnum;
import techne.lyceum.nucleo.tabela.Ly_alerta_relac;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_comp_imagem;
import techne.lyceum.nucleo.tabela.Ly_controle_caixa;
import techne.lyceum.nucleo.tabela.Ly_disciplina;
import techne.lyceum.nucleo.tabela.Ly_imagem;
import techne.lyceum.nucleo.tabela.Ly_lista_freq;
import techne.lyceum.nucleo.tabela.Ly_matricula;
import techne.lyceum.nucleo.tabela.Ly_motivo_transf;
import techne.lyceum.nucleo.tabela.Ly_opcoes;
import techne.lyceum.nucleo.tabela.Ly_resp_finan;
import techne.lyceum.nucleo.tabela.Ly_tipo_disciplina;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.nucleo.tabela.Ly_unidade_ensino;
import techne.lyceum.nucleo.td.PagamentoCobrancaRespTD;
import techne.lyceum.nucleo.td.TransferenciaTurmaTD;
import techne.lyceum.util.DataUtil;

/** The jobs whose SQL takes 0 as the date 1900-01-01 (DATEDIFF(DAY, 0, x), DATEADD(part, n, 0), a day count compared
 *  with a date) or compares a date minus a date with a number of days. */
@RunWith(Enclosed.class)
public class FormasDataTest {

	/**
	 * One day in milliseconds, 86,400,000. Being long keeps products such as 30 * DIA
	 * (2,592,000,000, past the int range) from overflowing.
	 */
	static final long DIA = 24L * 3600 * 1000;

	/** Refunds and the cash desk of the financial facade. */
	public static class Financeiro extends ContextoFinanceiro {

		/** A debit of 300.00 of student 2010001 charged to R1, due in 30 days; its charge. */
		private Long cobrancaAVencer() throws Exception {
			// geraDebitoCobranca returns the new debit's id. The MENS debit for 2010/1 is billed
			// to R1 and due 30 days from now, so its charge is open but not overdue.
			Long debito = financeiroON.geraDebitoCobranca("MENS", "2010001", Collections.singletonList("R1"), (short) 2010, (byte) 1,
					new Date(System.currentTimeMillis() + 30 * DIA), new BigDecimal("300.00"), null, "Mensalidade", null, false);
			// The debit's charge is reached through its item in LY_ITEM_LANC, matched on LANC_DEB.
			return consulta("SELECT COBRANCA FROM LY_ITEM_LANC WHERE LANC_DEB = :id", debito).getLong("cobranca");
		}

		/** Of R1's open charges, the one overdue since 2010 is not offered to receive a refund, the one due in 30 days is. */
		@Test
		public void cobrancasAVencerParaRestituicao() throws Exception {
			// This is the older charge of R1, which the listing must leave out.
			cobrancaDeR1();
			Long aVencer = cobrancaAVencer();
			List<Long> cobrancas = new ArrayList<Long>();
			// Only the charge ids are kept, so the whole result can be compared with one list.
			for (DataMap c : financeiroON.listarCobrancasEmAbertoDisponivelRestituicao("R1", "2010001"))
				cobrancas.add(c.getLong("cobranca"));
			assertEquals(Collections.singletonList(aVencer), cobrancas);
			// The change is made on the entity the repository returns and is then flushed, so the
			// listing's SQL reads it.
			this.<Repositorio>bean("repositorio").<Ly_resp_finan>buscarPorId("R1", Ly_resp_finan.class).setConcede_credito("S"); // then the student must be given
			this.<Repositorio>bean("repositorio").flush();
			// With R1 allowed credit, a null student is refused with the required-field message
			// naming the student.
			assertEquals(MensagemLyceum.getCampoObrigatorio("Aluno"), mensagemDaRecusa(() -> financeiroON.listarCobrancasEmAbertoDisponivelRestituicao("R1", null)));
		}

		/** 350.00 paid on the March charge of 300.00: the 50.00 paid in excess is restituted to the charge due in 30 days; a
		 *  refund with no charge to receive it is refused. */
		@Test
		public void restituicaoDoPagoAMais() throws Exception {
			// marco is the March charge of 300.00 that receives the payment.
			Long marco = cobrancaDeR1();
			Long aVencer = cobrancaAVencer();
			PagamentoCobrancaRespTD td = new PagamentoCobrancaRespTD();
			td.setSessaoId("1");
			td.setResp("R1");
			// The charge id travels as a BigDecimal in this transfer object.
			td.setCobranca(new BigDecimal(marco));
			td.setValorPagamento(new BigDecimal("350.00"));
			td.setDataPagamento(MARCO);
			td.setTipoPagamento(TipoPagamentoEnum.Dinheiro);
			// No charges or discounts are computed, so the 350.00 lands on the 300.00 charge as
			// is, leaving 50.00 paid in excess.
			td.setCalculaEncargosDesc("N");
			// The payment is made effective, so the charge's balance has changed before the refund
			// runs.
			td.setEfetivaPagamento("S");
			td.setLancCred(BigDecimal.ZERO);
			financeiroON.executaProcedurePagamentoCobrancaResp(td);
			// Origin charges come first and destination charges second: the excess on the March
			// charge goes to the charge due in 30 days.
			financeiroON.cadastrarRestituicaoCobrancas("R1", "2010001", new Long[] { marco }, new Long[] { aVencer });
			// 300.00 owed less the 50.00 moved in leaves 250.00.
			assertEquals(0, new BigDecimal("250.00").compareTo(devido(aVencer)));
			assertEquals(0, BigDecimal.ZERO.compareTo(devido(marco))); // the March charge's -50.00 is gone
			// With an empty destination array the call is refused; the expected text is the
			// message followed by a </br> tag.
			assertEquals(MensagemLyceum.get("secretaria.financerio.restituicao.cobrancas.destino.nao.informadas") + "</br>",
					mensagemDaRecusa(() -> financeiroON.cadastrarRestituicaoCobrancas("R1", "2010001", new Long[] { marco }, new Long[0])));
		}

		/** A register of user caixa1 opened today with 100.00 (not stored). */
		private static Ly_controle_caixa abertura() {
			// The opening date has its time removed, while the opening hour keeps the current
			// time. The register is not stored here, so callers can change fields first.
			Ly_controle_caixa c = new Ly_controle_caixa();
			c.setMaquina("CAIXA-01");
			c.setUsuario_lyc("caixa1");
			c.setUsuario_win("caixa1");
			c.setData_abertura(DataUtil.removeHorario(new Date()));
			c.setHora_abertura(new Date());
			c.setValor_abertura(new BigDecimal("100.00"));
			return c;
		}

		/** Another user's register closed yesterday does not stop today's opening (only a closing today would). */
		@Test
		public void aberturaDeCaixa() throws Exception {
			// The facade is taken from the context here, before the test uses it.
			financeiroON = bean("financeiroON");
			Ly_controle_caixa ontem = abertura();
			// A different user, so this register does not belong to the user who opens one below.
			ontem.setUsuario_lyc("caixa2");
			// Opened yesterday and closed a day before now, so its closing falls on yesterday.
			ontem.setData_abertura(new Date(ontem.getData_abertura().getTime() - DIA));
			ontem.setData_fechamento(new Date(System.currentTimeMillis() - DIA));
			// Stored straight through the repository, without the facade's checks.
			this.<Repositorio>bean("repositorio").inserir(ontem);
			// incluirControleCaixa returns the stored register with its generated id, which is
			// then used to read the row back.
			Long id = financeiroON.incluirControleCaixa(abertura()).getId_abertura();
			assertEquals("caixa1", consulta("SELECT USUARIO_LYC FROM LY_CONTROLE_CAIXA WHERE ID_ABERTURA = :id", id).getString("usuario_lyc"));
			Ly_controle_caixa zerado = abertura(); // an opening of 0.00 needs a transaction the user lacks
			zerado.setValor_abertura(BigDecimal.ZERO);
			assertEquals(MensagemLyceum.get("ServicoControleCaixaDAO.controle.caixa.usuario.valor.abertura.zerado.nao.permitido"),
					mensagemDaRecusa(() -> financeiroON.incluirControleCaixa(zerado)));
		}

		/** The user, who may reopen the register, closed it a minute ago and closes today's second register now with its
		 *  opening value: no closing of the same day and minute exists, so the closing is stored. */
		@Test
		public void fechamentoDeCaixa() throws Exception {
			financeiroON = bean("financeiroON");
			// Makes the cash-register reopening transaction available, which lets the user open a
			// second register on a day one was already closed.
			transacaoPublica("Reabertura de Caixa");
			Ly_controle_caixa antes = abertura();
			// The earlier register closes on its own opening day, today at midnight, at an hour
			// one minute before now.
			antes.setData_fechamento(antes.getData_abertura());
			antes.setHora_fechamento(new Date(System.currentTimeMillis() - 60000));
			antes.setValor_fechamento(new BigDecimal("100.00"));
			this.<Repositorio>bean("repositorio").inserir(antes);
			// aberto is the stored second register; fechado starts empty and becomes its changed
			// copy.
			Ly_controle_caixa aberto = financeiroON.incluirControleCaixa(abertura()), fechado = new Ly_controle_caixa();
			// putAll copies every field of the stored register, id included, so
			// alterarControleCaixa receives the old and new state of the same row.
			fechado.putAll(aberto);
			fechado.setData_fechamento(DataUtil.removeHorario(new Date()));
			fechado.setHora_fechamento(antes.getHora_fechamento()); // the same minute as the first closing: refused
			fechado.setValor_fechamento(new BigDecimal("100.00"));
			assertEquals(MensagemLyceum.get("ServicoControleCaixaDAO.controle.caixa.ja.existe.fechamento.para.data.e.hora"),
					mensagemDaRecusa(() -> financeiroON.alterarControleCaixa(aberto, fechado)));
			// Now lies one minute after the earlier closing, so no closing of that day and minute
			// exists and the change goes through.
			fechado.setHora_fechamento(new Date());
			financeiroON.alterarControleCaixa(aberto, fechado);
			// Reading the closing value back from the table proves the change was stored.
			assertEquals(0, new BigDecimal("100.00").compareTo(consulta("SELECT VALOR_FECHAMENTO FROM LY_CONTROLE_CAIXA WHERE ID_ABERTURA = :id",
					aberto.getId_abertura()).getBigDecimal("valor_fechamento")));
		}
	}

	/** A person's alerts, and the enrolment jobs. */
	public static class Academico extends ContextoAcademico {

		/**
		 * Stores, through its DAO, an alert for the person, shown between the two dates given.
		 */
		private void alerta(Long pessoa, String mensagem, Date inicio, Date fim) throws Exception {
			Ly_alerta_relac a = new Ly_alerta_relac();
			a.setPessoa(pessoa);
			a.setMensagem(mensagem);
			a.setData_ini(inicio);
			a.setData_fim(fim);
			a.setUsuario_criacao("admin");
			this.<ServicoAlertaRelacDAO>bean("servicoAlertaRelacDAO").incluir(a);
		}

		/** The alerts in force today: the one ending today at midnight is, the one ending yesterday and the one starting
		 *  tomorrow are not. */
		@Test
		public void alertasDeHoje() throws Exception {
			unidadeEnsino("FAC");
			Long pessoa = pessoa("Ana Souza").getPessoa();
			// Today at midnight is the base of every date below.
			Date hoje = DataUtil.removeHorario(new Date());
			// This alert ends today at midnight, which is already past by now. Its being listed
			// shows the end is compared by day, not by instant.
			alerta(pessoa, "Vigente", new Date(hoje.getTime() - DIA), hoje);
			// Ends yesterday, so it is out of force.
			alerta(pessoa, "Vencido", new Date(hoje.getTime() - 2 * DIA), new Date(hoje.getTime() - DIA));
			// Starts tomorrow with no end, so it is not yet in force.
			alerta(pessoa, "Futuro", new Date(hoje.getTime() + DIA), null);
			List<String> mensagens = new ArrayList<String>();
			PessoaON on = bean("pessoaON");
			for (Ly_alerta_relac a : on.listarAlertasRelacionadosAPessoa(pessoa))
				mensagens.add(a.getMensagem());
			assertEquals(Collections.singletonList("Vigente"), mensagens);
			assertEquals(MensagemLyceum.getCampoObrigatorio("Código da Pessoa"),
					mensagemDaRecusa(() -> on.listarAlertasRelacionadosAPessoa(null)));
		}

		/** Student 2030001 moved from class T1 to class T2 of EST1, which has attendance lists of yesterday and of today,
		 *  with the options that update the class composition and absences: the student misses yesterday's list only. */
		@Test
		public void faltasNaTurmaNova() throws Exception {
			// The classmate copies the student's fields under code 2030002 with another person, so
			// class T2 has a member in its composition.
			Ly_aluno aluno = aluno(ALUNO), colega = new Ly_aluno();
			this.<ServicoAlunoDAO>bean("servicoAlunoDAO").incluir(aluno);
			colega.putAll(aluno);
			colega.setAluno("2030002");
			colega.setPessoa(pessoa("Bruno Lima").getPessoa());
			this.<ServicoAlunoDAO>bean("servicoAlunoDAO").incluir(colega);
			// EST1 is stored before the classes that belong to it.
			this.<ServicoDisciplinaDAO>bean("servicoDisciplinaDAO").incluir(disciplinaDeEstagio("EST1", "S"));
			// Both classes start in 5 days; only their codes differ.
			turma("EST1", "T1", 5);
			turma("EST1", "T2", 5);
			// The student's enrolment in T1 for 2030/1, which the transfer moves.
			Ly_matricula m = new Ly_matricula();
			m.setAluno(ALUNO);
			m.setDisciplina("EST1");
			m.setTurma("T1");
			m.setAno((short) 2030);
			m.setSemestre((byte) 1);
			m.setSit_matricula("Matriculado");
			m.setCobranca_sep("N");
			m.setDt_matricula(new Date());
			m.setDt_ultalt(new Date());
			this.<ServicoMatriculaDAO>bean("servicoMatriculaDAO").incluir(m);
			// The options object returned is switched to update the class composition and the
			// absences, both of which the assertions below depend on.
			Ly_opcoes opcoes = this.<ServicoOpcoes>bean("servicoOpcoes").obterOpcoes(null, null);
			opcoes.setAtualiza_comp_imagem("S");
			opcoes.setAtualiza_faltas("S");
			// Image 1 of T2 is stored and flushed before its composition rows refer to it.
			Ly_imagem doDia = new Ly_imagem();
			doDia.setDisciplina("EST1");
			doDia.setTurma("T2");
			doDia.setAno((short) 2030);
			doDia.setSemestre((byte) 1);
			doDia.setImagem(1L);
			doDia.setDt_geracao(new Date());
			this.<Repositorio>bean("repositorio").inserir(doDia);
			this.<Repositorio>bean("repositorio").flush();
			// The classmate is the only member of image 1, at order 1.
			Ly_comp_imagem imagem = new Ly_comp_imagem();
			imagem.setDisciplina("EST1");
			imagem.setTurma("T2");
			imagem.setAno((short) 2030);
			imagem.setSemestre((byte) 1);
			imagem.setImagem(1L);
			imagem.setAluno("2030002");
			imagem.setOrdem(1L);
			this.<ServicoCompImagemDAO>bean("servicoCompImagemDAO").incluir(imagem);
			Date hoje = DataUtil.removeHorario(new Date());
			// List 1 falls yesterday at 08:00 (hoje - DIA + 8 hours) and list 2 today at 08:00.
			lista(1L, new Date(hoje.getTime() - DIA + 8 * 3600 * 1000));
			lista(2L, new Date(hoje.getTime() + 8 * 3600 * 1000));
			// The transfer motive HORARIO, named by the transfer below.
			Ly_motivo_transf motivo = new Ly_motivo_transf();
			motivo.setMotivo_transf("HORARIO");
			motivo.setDescricao("Troca de horário");
			this.<ServicoMotivoTransfDAO>bean("ServicoMotivoTransfDAO").incluir(motivo);

			// Same student, year and period; only the class changes, from T1 to T2, dated now.
			TransferenciaTurmaTD td = new TransferenciaTurmaTD();
			td.setAlunoOrigem(ALUNO);
			td.setDisciplinaOrigem("EST1");
			td.setTurmaOrigem("T1");
			td.setAnoOrigem((short) 2030);
			td.setPeriodoOrigem((byte) 1);
			td.setAlunoDestino(ALUNO);
			td.setTurmaDestino("T2");
			td.setAnoDestino((short) 2030);
			td.setPeriodoDestino((byte) 1);
			td.setMotivoDestino("HORARIO");
			td.setDataTransferencia(new Date());
			// No call number is generated, and neither vacancy, timetable nor locked, transferred
			// or cancelled enrolments are checked, so the run is limited to the move itself.
			td.setGeraNumChamada(false);
			td.setVerificaVagaDestino(false);
			td.setVerificaHorarioDestino(false);
			td.setIncluiTrancTransfCanc(false);
			MatriculaON on = bean("matriculaON");
			// The transfer runs with a user principal set on Globals. The finally block clears it,
			// so later tests do not inherit it even if the transfer fails.
			Globals.setRequest(new HadesPrincipal("maria", null), null);
			try {
				on.efetivarTransferenciaTurmaDisciplina(td);
			} finally {
				Globals.setRequest(null, null);
			}
			Repositorio repositorio = bean("repositorio");
			// Flushed so the plain SQL below sees what the transfer wrote.
			repositorio.flush();
			List<Long> faltas = new ArrayList<Long>();
			// The absences recorded for the student after the move, collected by list number.
			for (DataMap f : repositorio.buscarSqlMap("SELECT LISTA FROM LY_COMP_LISTA WHERE ALUNO = '" + ALUNO + "' AND OCORRENCIA = 'Falta'"))
				faltas.add(f.getLong("lista"));
			// Only yesterday's list counts as missed; today's list, on the day of the transfer,
			// does not.
			assertEquals(Collections.singletonList(1L), faltas);
			// The T1 enrolment no longer exists after the move, so repeating the transfer is
			// refused with this message.
			assertEquals(MensagemLyceum.get("ServicoTransferencia.efetivarTransferenciaTurmaDisciplina.matricula.a.ser.alterada.nao.existe"),
					mensagemDaRecusa(() -> on.efetivarTransferenciaTurmaDisciplina(td))); // the same transfer again
		}

		/** Attendance list n (stored) of class T2 of EST1 of 2030/1 on the day given. */
		private void lista(long n, Date dia) throws Exception {
			// Each list belongs to image 1 and counts one student.
			Ly_lista_freq l = new Ly_lista_freq();
			l.setDisciplina("EST1");
			l.setTurma("T2");
			l.setAno((short) 2030);
			l.setSemestre((byte) 1);
			l.setImagem(1L);
			l.setLista(n);
			l.setDt_aula(dia);
			l.setQtd_alunos(1L);
			this.<ServicoListaFreqDAO>bean("ServicoListaFreqDAO").incluir(l);
		}

		/** The enrolment options that check a class's start date, with at least 10 days' notice, in 2030/1. */
		private static ConfigMatricula inicioDaTurma() {
			// Year, period, flag and the 10-day notice are all passed as strings.
			ConfigMatricula c = new ConfigMatricula();
			c.setAno("2030");
			c.setPeriodo("1");
			c.setPrematr_ver_dtini_turma("S");
			c.setMin_dias_antecip_prematr("10");
			return c;
		}

		/** Class (stored) of the subject of 2030/1 for 30 students, starting the days given from now. */
		private void turma(String disciplina, String codigo, int dias) throws Exception {
			// turma(disciplina) from the base builds the class. Because DIA is long, dias * DIA
			// cannot overflow, and a negative dias gives a class that has already started.
			Ly_turma t = turma(disciplina);
			t.setTurma(codigo);
			t.setDt_inicio(new Date(System.currentTimeMillis() + dias * DIA));
			t.setNum_alunos(30L);
			this.<ServicoTurmaDAO>bean("servicoTurmaDAO").incluir(t);
		}

		/** Classes T1, starting in 5 days, and T2, in 30 days, of EST1: only T1 starts within the 10 days. */
		@Test
		public void turmasParaTrocaPeloInicio() throws Exception {
			this.<ServicoAlunoDAO>bean("servicoAlunoDAO").incluir(aluno(ALUNO));
			this.<ServicoDisciplinaDAO>bean("servicoDisciplinaDAO").incluir(disciplinaDeEstagio("EST1", "S"));
			turma("EST1", "T1", 5);
			turma("EST1", "T2", 30);
			Repositorio repositorio = bean("repositorio");
			// The unit is loaded, changed in place and flushed, so the listing's SQL reads the new
			// value.
			repositorio.<Ly_unidade_ensino>buscarPorId("FAC", Ly_unidade_ensino.class).setTurmapref("N"); // the unit does not restrict to the preferred class
			repositorio.flush();
			List<String> turmas = new ArrayList<String>();
			MatriculaON on = bean("matriculaON");
			// Student, subject and start-date options are passed; every other filter is left null
			// and the last flag false.
			for (DataMap t : on.listarTurmasParaTroca(ALUNO, "EST1", null, inicioDaTurma(), null, null,
					null, null, false))
				turmas.add(t.getString("turma"));
			assertEquals(Collections.singletonList("T1"), turmas);
			// A null student code is refused with the required-field message naming it.
			assertEquals(MensagemLyceum.getCampoObrigatorio("Código do Aluno"), mensagemDaRecusa(() -> on.listarTurmasParaTroca(null, "EST1", null,
					inicioDaTurma(), null, null, null, null, false)));
		}

		/** In pre-enrolment by preferred class, with the classes' start date checked: of the student's pending subjects,
		 *  EST1, whose preferred class T1 starts in 5 days, is listed; EST2, whose T1 started yesterday, is not. */
		@Test
		public void curricularesPelaTurmaPreferencial() throws Exception {
			// The preferred class T1 ties pre-enrolment to the class of that code in each subject.
			Ly_aluno aluno = aluno(ALUNO);
			aluno.setTurma_pref("T1");
			this.<ServicoAlunoDAO>bean("servicoAlunoDAO").incluir(aluno);
			// The subject type Regular is stored and flushed before the subjects that refer to it.
			Ly_tipo_disciplina tipo = new Ly_tipo_disciplina();
			tipo.setTipo("Regular");
			tipo.setDescricao("Regular");
			tipo.setNivel0("A");
			tipo.setNivel1("");
			tipo.setNivel2("");
			this.<Repositorio>bean("repositorio").inserir(tipo);
			this.<Repositorio>bean("repositorio").flush();
			// Both subjects are regular and placed in the curriculum, so both are pending for the
			// student before the class dates are checked.
			for (String codigo : new String[] { "EST1", "EST2" }) {
				Ly_disciplina d = disciplinaDeEstagio(codigo, "S");
				d.setTipo("Regular");
				this.<ServicoDisciplinaDAO>bean("servicoDisciplinaDAO").incluir(d);
				this.<ServicoGradeDAO>bean("servicoGradeDAO").incluir(grade(codigo, null));
			}
			turma("EST1", "T1", 5);
			// A negative number of days places the start of EST2's T1 at yesterday.
			turma("EST2", "T1", -1);
			ConfigMatricula config = inicioDaTurma();
			// Pre-enrolment by preferred class is added on top of the start-date check from
			// inicioDaTurma.
			config.setTipomatricula("Pré-Matrícula");
			config.setPre_matricula_preferencial("S");
			List<String> disciplinas = new ArrayList<String>();
			MatriculaON on = bean("matriculaON");
			for (DataMap d : on.listarCurricularesObrigatorias(ALUNO, config, null))
				disciplinas.add(d.getString("disciplina"));
			assertEquals(Collections.singletonList("EST1"), disciplinas);
			assertEquals(MensagemLyceum.getCampoObrigatorio("Código do Aluno"),
					mensagemDaRecusa(() -> on.listarCurricularesObrigatorias(null, config, null)));
		}
	}
}
