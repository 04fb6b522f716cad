package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;
import static techne.lyceum.DadosTeste.mapa;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.experimental.runners.Enclosed;
import org.junit.runner.RunWith;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.hades.nucleo.tabela.Hd_banco;
import techne.lyceum.DadosTeste;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.hades.nucleo.rn.dao.ServicoBancoDAO;
import techne.lyceum.nucleo.rn.ServicoAlunoDAO;
import techne.lyceum.nucleo.rn.ServicoBoletoDAO;
import techne.lyceum.nucleo.rn.ServicoDisciplinaDAO;
import techne.lyceum.nucleo.rn.ServicoMatriculaDAO;
import techne.lyceum.nucleo.rn.ServicoPlanoPgtoPeriodoDAO;
import techne.lyceum.nucleo.rn.ServicoTurmaDAO;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_boleto;
import techne.lyceum.nucleo.tabela.Ly_matricula;
import techne.lyceum.nucleo.tabela.Ly_nota;
import techne.lyceum.nucleo.tabela.Ly_plano_pgto_periodo;
import techne.lyceum.nucleo.tabela.Ly_prova;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.nucleo.td.AlunosProvasNotasTD;
import techne.lyceum.nucleo.td.BoletoContratoTD;
import techne.lyceum.nucleo.td.LancDebitoBoletoTD;
import techne.lyceum.nucleo.td.PapelUsuario;
import techne.lyceum.nucleo.td.TipoOperacao;
import techne.lyceum.util.Par;

/** Round 3 of the stand-in database (issue 36, items 4 and 6), the jobs no other test runs: a slip's early-payment
 *  discounts by value and by percentage, the enrolment's slip and contract of slip models 2 and 16, the library fines'
 *  request, the recovery list and the academic closing by title. */
@RunWith(Enclosed.class)
public class TerceiraRodadaTrabalhosTest {

	public static class Financeiro extends ContextoFinanceiro {

		private static final long DIA = 24L * 3600 * 1000;

		/** The slip of the January and February tuitions (200.00): January's charge gives 10.00 off until December 27th,
		 *  February's 10% off until January 27th; the slip shows 190.00 and 180.00 by those dates; no slip is refused. */
		@Test
		public void boletoComDescontosPorValorEPercentual() throws Exception {
			alunoEResponsavel();
			codigoMensalidade("S", "N");
			Long boleto = boletoDasMensalidades(1);
			descontosAntecipados();
			final FinanceiroON on = bean("financeiroON");
			List<String> valores = new ArrayList<String>();
			for (Object o : (List<?>) on.obterDadosImpressaoBoleto(boleto).get("valoresComDescontoPorData")) {
				Par<?, ?> p = (Par<?, ?>) o;
				valores.add(((BigDecimal) p.getPrimeiroElemento()).setScale(2) + " "
						+ (((Date) p.getSegundoElemento()).getTime() - VENCIMENTO.getTime()) / DIA);
			}
			assertEquals(Arrays.asList("190.00 -5", "180.00 26"), valores);
			assertEquals(MensagemLyceum.getCampoObrigatorio("Código do boleto"), mensagemDaRecusa(() -> on.obterDadosImpressaoBoleto(null)));
		}

		/** The same slip is the first charge's of R1's plan of 2010/1 for student 2010001, enrolled in EST1: in models 2
		 *  and 16 the enrolment finds it, its two tuitions and its discounts, and the contract (HTML) names the student and
		 *  the slip's value; without the course, or the kind of enrolment, each is refused. */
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
				assertEquals(boleto, on.geraBoleto("2010001", "DIR", (short) 2010, (byte) 1, "Matrícula", false, false, td));
				List<String> linhas = new ArrayList<String>();
				for (Object d : (List<?>) td.getColecaoBoleto().get("lancDebitoBoletoList"))
					linhas.add(((LancDebitoBoletoTD) d).getMes() + " " + ((LancDebitoBoletoTD) d).getValor());
				for (DataMap d : td.getDescontoCobranca())
					linhas.add(d.getString("tipoDesc") + " " + d.getBigDecimal("valorDesconto").setScale(2));
				assertEquals("modelo " + modelo, Arrays.asList("1 100.00", "2 100.00", "Valor 190.00", "Percentual 180.00"), linhas);
				DataMap contrato = on.gerarContratoAluno("2010001", "DIR", (short) 2010, (byte) 1, false, false, "Matrícula", false, false, true);
				assertEquals(boleto, contrato.get("idBoletoAluno"));
				assertEquals("<p>Contrato de &nbsp;Bruno Lima, &nbsp;200.00</p>", contrato.get("htmlContrato"));
			}
			assertEquals(MensagemLyceum.getCampoObrigatorio("Código do curso"),
					mensagemDaRecusa(() -> on.geraBoleto("2010001", null, (short) 2010, (byte) 1, "Matrícula", false, false, new BoletoContratoTD())));
			assertEquals(MensagemLyceum.getCampoObrigatorio("Tipo de Matrícula"),
					mensagemDaRecusa(() -> on.gerarContratoAluno("2010001", "DIR", (short) 2010, (byte) 1, false, false, null, false, false, true)));
		}

		/** Two library fines of student 2010001 (5.00 and 10.00) make a request of service MULTA with an item per fine, a
		 *  debit of each named on its item, one charge of both to R1 on a slip of the service account, and the export
		 *  of both; a request without the student is refused. */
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
			repositorio.executaSQL("UPDATE LY_OPCOES_BOLETO SET BANCO_SERVICO = 'S'");
			repositorio.executaSQL("INSERT INTO LY_CONTA_CONVENIO (BANCO, AGENCIA, CONTA_BANCO, CONVENIO, CARTEIRA, ATIVO) "
					+ "VALUES (341, '0057', '123457', '1', '109', 'S')");
			repositorio.executaSQL("INSERT INTO LY_MOTIVO_DESCONTO (MOTIVO_DESCONTO, DESCRICAO) VALUES ('PERGAMUM', 'Pergamum')");
			repositorio.flush();
			final List<DataMap> multas = new ArrayList<DataMap>();
			for (int i = 1; i <= 2; i++)
				multas.add(mapa("VALOR_MULTA", new BigDecimal(5 * i), "VALOR_DESCONTO", BigDecimal.ZERO, "NUM_TITULO", new BigDecimal(100 + i),
						"TITULO_LIVRO", new BigDecimal(i), "COD_EMPRESA", BigDecimal.ONE, "COD_PESSOA", BigDecimal.ONE, "OBSERVACAO", "Atraso"));
			final SecretariaVirtualON on = bean("secretariaVirtualON");
			on.InsereServicoMultaBiblioteca(multas, new BigDecimal(15), "MULTA", "Multas", "2010001", new BigDecimal(2));
			repositorio.flush();
			List<String> linhas = new ArrayList<String>();
			for (DataMap d : repositorio.buscarSqlMap("SELECT S.ITEM_SOLICITACAO, D.VALOR, I.RESP, I.BOLETO, E.VALOR_MULTA FROM LY_ITENS_SOLICIT_SERV S "
					+ "JOIN LY_LANC_DEBITO D ON D.LANC_DEB = S.LANC_DEB JOIN LY_ITEM_LANC I ON I.LANC_DEB = D.LANC_DEB "
					+ "JOIN EXPORTA_MULTA_AUX E ON E.LANC_DEB = D.LANC_DEB WHERE S.SERVICO = 'MULTA' ORDER BY S.ITEM_SOLICITACAO", mapa()))
				linhas.add(d.getLong("item_solicitacao") + " " + d.getBigDecimal("valor") + " " + d.getString("resp") + " "
						+ (d.get("boleto") != null) + " " + d.getBigDecimal("valor_multa"));
			assertEquals(Arrays.asList("1 5.00 R1 true 5.00", "2 10.00 R1 true 10.00"), linhas);
			assertEquals(0, new BigDecimal("15.00").compareTo(consulta("SELECT SUM(VALOR) AS V FROM LY_ITEM_LANC I JOIN LY_BOLETO B "
					+ "ON B.BOLETO = I.BOLETO WHERE B.RESP = :id", "R1").getBigDecimal("v")));
			mensagemDaRecusa(() -> on.InsereServicoMultaBiblioteca(multas, new BigDecimal(15), "MULTA", "Multas", null, new BigDecimal(2)));
		}

		/** Bank 341, account 0057/123457 with slip options of the model, and a slip (stored) of it holding a tuition of
		 *  100.00 of January and one of February; its number. */
		private Long boletoDasMensalidades(int modelo) throws Exception {
			Hd_banco banco = new Hd_banco();
			banco.setBanco((short) 341);
			banco.setNome("Itaú");
			this.<ServicoBancoDAO>bean("servicoBancoDAO").incluir(banco);
			contaBanco((short) 341, "0057", "123457", "Faculdade de Direito");
			opcoesDeBoleto(modelo);
			Ly_boleto b = boletoItau();
			b.setConvenio("1");
			Long boleto = this.<ServicoBoletoDAO>bean("ServicoBoletoDAO").incluir(b).getBoleto();
			itemDeMensalidade(cobranca(1, 1), boleto);
			itemDeMensalidade(cobranca(2, 2), boleto);
			this.<Repositorio>bean("repositorio").flush();
			return boleto;
		}

		/** Code MENS takes early-payment discounts: January's charge 10.00 off until 5 days before its due date,
		 *  February's 10% off until 26 days after. */
		private void descontosAntecipados() throws Exception {
			Repositorio repositorio = bean("repositorio");
			repositorio.executaSQL("UPDATE LY_COD_LANC SET DESC_ANTECIPADO = 'S' WHERE CODIGO_LANC = 'MENS'");
			repositorio.executaSQL("INSERT INTO LY_TIPO_DESCONTO (TIPODESCONTO, DESCRICAO) VALUES ('PagtoAntecipado', 'Pagamento antecipado')");
			String insercao = "INSERT INTO LY_DESCONTO_COBRANCA (COBRANCA, DESCONTO_COBRANCA, TIPODESCONTO, DT_VENC_DESC, TIPO_DESC, VALOR) "
					+ "SELECT COBRANCA, 1, 'PagtoAntecipado', :data, :tipo, :valor FROM LY_COBRANCA WHERE MES = :mes";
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
			ContextoAcademico academico = new ContextoAcademico() {
			};
			this.<ServicoDisciplinaDAO>bean("servicoDisciplinaDAO").incluir(academico.disciplinaDeEstagio("EST1", "S"));
			Ly_turma turma = ContextoAcademico.turma("EST1");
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
			repositorio.executaSQL("INSERT INTO LY_CONTRATO (CONTRATO, DESCRICAO, EXTENSAO, DOCUMENTO) VALUES ('MATR', 'Contrato', 'html', :doc)",
					mapa("doc", "<p>Contrato de %%NOME_ALUNO%%, %%VALOR%%</p>".getBytes("UTF-8")));
			repositorio.executaSQL("INSERT INTO LY_CURRICULO_CONTRATO (CHAVE, CURSO, TURNO, CURRICULO, SERIE, CONTRATO, PROUNI) "
					+ "VALUES (1, 'DIR', 'NOI', 'C1', 1, 'MATR', 'N')");
			repositorio.flush();
		}
	}

	public static class Academico extends ContextoNotas {

		/** Of students 2030001 (4 in P1) and 2030002 (8), with P1's pass mark 6, only 2030001 is listed for the recovery
		 *  evaluation REC based on P1, with the grade 7 given in it; an evaluation not in the class is refused. */
		@Test
		public void alunosEmRecuperacao() throws Exception {
			alunoETurma();
			Repositorio repositorio = bean("repositorio");
			repositorio.executaSQL("UPDATE LY_TURMA SET CURSO = 'ADM'");
			final AvaliacaoON on = matriculaEProva();
			segundoAluno("2030002", true);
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
			rec.setE_recuperacao("S");
			rec.setProva_base_recuperacao("P1");
			rec.setOn_line("S");
			rec.setPode_alterar_formula("N");
			on.incluirProva(rec);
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
			assertEquals("Prova base de recuperação inválida.", mensagemDaRecusa(() -> on.listarAlunosENotasRecuperacao(null, "T1", "EST1", ANO,
					SEM, PapelUsuario.DOCENTE, null, null, TipoOperacao.LANCAR_NOTAS, "P9")));
		}

		/** In a curriculum asking a thesis and research, students 2030001 and 2030002, research accepted and defence
		 *  passed, are closed by title (Titulação): concluded, the course closed in 2030/1 by Titulacao; 2030003, whose
		 *  defence failed, is refused. */
		@Test
		public void encerramentoPorTitulacao() throws Exception {
			alunoETurma();
			segundoAluno("2030002", false);
			segundoAluno("2030003", false);
			Repositorio repositorio = bean("repositorio");
			repositorio.executaSQL("UPDATE LY_CURRICULO SET TESE_DISSERTACAO = 'S', PESQUISA = 'S'");
			repositorio.executaSQL("INSERT INTO LY_MOTIVOSAIDA (MOTIVOSAIDA, DESCRICAO) VALUES ('Titulacao', 'Titulação')");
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
			assertEquals(Arrays.asList("2030001 Concluido Titulacao 2030", "2030002 Concluido Titulacao 2030"), encerrados);
			assertEquals(MensagemLyceum.getReplace("aonline.infoPessoais.encerramento.aluno.por.titulacao.defesaTese.nao.aprovada", "2030003"),
					mensagemDaRecusa(() -> on.encerrarAlunoAcademicamente(encerramento("2030003"), false, false, false)));
		}

		/** The closing by title of the student in 2030/1, at the end of the period. */
		private static DataMap encerramento(String aluno) {
			return mapa("codAluno", aluno, "motivo", "Titulação", "ano", (short) 2030, "periodo", (byte) 1, "dataEncerramento", FIM);
		}

		/** Another student (stored) like 2030001, of a person of their own; enrolled in its class when asked. */
		private void segundoAluno(String codigo, boolean matriculado) throws Exception {
			Repositorio repositorio = bean("repositorio");
			Ly_aluno aluno = new Ly_aluno();
			aluno.putAll(repositorio.buscarPorId(ALUNO, Ly_aluno.class));
			aluno.setAluno(codigo);
			aluno.setPessoa(DadosTeste.incluirPessoa("Bruno " + codigo).getPessoa());
			this.<ServicoAlunoDAO>bean("servicoAlunoDAO").incluir(aluno);
			if (matriculado) {
				Ly_matricula matricula = new Ly_matricula();
				matricula.putAll(repositorio.<Ly_matricula>buscarJPQL("FROM Ly_matricula").get(0));
				matricula.setAluno(codigo);
				this.<ServicoMatriculaDAO>bean("servicoMatriculaDAO").incluir(matricula);
			}
		}
	}
}
