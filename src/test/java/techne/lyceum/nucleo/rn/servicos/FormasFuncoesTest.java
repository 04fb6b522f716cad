/*
 * Groups, under JUnit's Enclosed runner, tests of jobs whose SQL relies on T-SQL functions and
 * forms. Slips listed for a student run on the ContextoFinanceiro fixture; academic and personal
 * listings run on ContextoNotas. Each test stores only the rows a query reads, through DAOs, the
 * repository or plain SQL, flushes them, calls the listing and checks the one value the SQL form
 * yields. These values include an accent- and case-insensitive name match, a trimmed STR, IIF and
 * ISNULL around a concatenation, the next numeric code, and a description cut by CONVERT or
 * SUBSTRING. Refusals are read through mensagemDaRecusa and compared with the expected messages.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.experimental.runners.Enclosed;
import org.junit.runner.RunWith;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.hades.nucleo.tabela.Hd_usuario;
import techne.lyceum.DadosTeste;
import techne.lyceum.aonline.wap.servico.ServicoWAP;
import techne.lyceum.hades.nucleo.rn.dao.ServicoUsuarioDAO;
import techne.lyceum.nucleo.rn.ServicoAlunoDAO;
import techne.lyceum.nucleo.rn.ServicoBoletoDAO;
import techne.lyceum.nucleo.rn.ServicoCursoDAO;
import techne.lyceum.nucleo.rn.ServicoSerieDAO;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_boleto;
import techne.lyceum.nucleo.tabela.Ly_colaborador;
import techne.lyceum.nucleo.tabela.Ly_coordenacao;
import techne.lyceum.nucleo.tabela.Ly_dependencia;
import techne.lyceum.nucleo.tabela.Ly_faixa_salarial;
import techne.lyceum.nucleo.tabela.Ly_grade_serie;
import techne.lyceum.nucleo.tabela.Ly_ocorrencia;
import techne.lyceum.nucleo.tabela.Ly_pessoa;
import techne.lyceum.nucleo.tabela.Ly_prova;
import techne.lyceum.nucleo.tabela.Ly_serie;
import techne.lyceum.nucleo.tabela.Ly_subperiodo_letivo;
import techne.lyceum.nucleo.tabela.Ly_tipo_dependencia;
import techne.lyceum.nucleo.tabela.Ly_tipo_ocorrencia;
import techne.lyceum.nucleo.tabela.Ly_trabalho;

/** Jobs whose SQL has T-SQL forms the stand-in reads as SQL Server does: CAST('' AS FLOAT) (0), LIKE … COLLATE
 *  Latin1_General_CI_AI (case and accents ignored), STR, IIF, ISNUMERIC, text + NULL (NULL), SUBSTRING(x, 0, n)
 *  (n - 1 characters) and CONVERT(varchar, x) (30 characters). */
@RunWith(Enclosed.class)
public class FormasFuncoesTest {

	/** A student's slips listed with no person given: the query casts the person '' to float. */
	public static class Boletos extends ContextoFinanceiro {

		/** Student 2010001 with payer R1, code MENS, bank 341's account 0057/123457 and its slip options, stored. */
		private void contaDoAluno() throws Exception {
			// Student, payer and the MENS entry code come first, as the debits below are charged
			// to them.
			alunoEResponsavel();
			codigoMensalidade("S", "N");
			Repositorio repositorio = bean("repositorio");
			// The bank row is inserted by plain SQL before the account that refers to it.
			repositorio.executaSQL("INSERT INTO HD_BANCO (BANCO, NOME) VALUES (341, 'Itaú')");
			contaBanco((short) 341, "0057", "123457", "Faculdade de Direito");
			opcoesDeBoleto(1);
			// Flushed so later SQL and DAO reads see the account and its options.
			repositorio.flush();
		}

		/** Student 2010001's online slip (registered at the bank) of a debit of 100.00 charged to R1, due in the days given. */
		private Long boleto(int dias, long nossoNumero) throws Exception {
			Repositorio repositorio = bean("repositorio");
			// A 100.00 debit of 2010/1 due dias days from now; a negative dias makes it overdue.
			Long lancDeb = this.<FinanceiroON>bean("financeiroON").geraDebitoCobranca("MENS", "2010001", Collections.singletonList("R1"),
					(short) 2010, (byte) 1, new Date(System.currentTimeMillis() + dias * 24L * 3600 * 1000), new BigDecimal("100.00"), null,
					"Mensalidade", null, false);
			// A slip on the same bank account; each call in these tests passes its own nosso
			// número.
			Ly_boleto b = boleto((short) 341, "0057", "123457", nossoNumero);
			b.setCarteira("109");
			b.setOn_line("S");
			// Registered on VENCIMENTO, the fixture's due date.
			b.setData_registro(VENCIMENTO);
			// incluir returns the stored slip with its generated code.
			Long boleto = this.<ServicoBoletoDAO>bean("ServicoBoletoDAO").incluir(b).getBoleto();
			// Ties the debit's items to the slip; DadosTeste.mapa pairs each parameter name with
			// its value.
			repositorio.executaSQL("UPDATE LY_ITEM_LANC SET BOLETO = :boleto WHERE LANC_DEB = :lancDeb",
					DadosTeste.mapa("boleto", boleto, "lancDeb", lancDeb));
			return boleto;
		}

		/** Only the slips not yet due: the one due 30 days ago is left out. */
		@Test
		public void listaBoletosDoAluno() throws Exception {
			contaDoAluno();
			// Due in 30 days, so it must be listed.
			Long boleto = boleto(30, 87654321L);
			// Due 30 days ago, so it must be left out.
			boleto(-30, 87654322L);
			// Called with true; the result is expected to hold the slip due ahead alone.
			List<DataMap> boletos = this.<FinanceiroON>bean("financeiroON").listarBoletosDoAluno("2010001", true);
			assertEquals(1, boletos.size());
			assertEquals(boleto, boletos.get(0).getLong("codBoleto"));
			// compareTo is used, so the scale of the stored value does not matter.
			assertEquals(0, new BigDecimal("100.00").compareTo(boletos.get(0).getBigDecimal("valor")));
		}

		/**
		 * The WAP portal lists both slips due ahead and formats each value as text, with the
		 * currency prefix and a comma before the cents.
		 */
		@Test
		public void listaBoletosDoAlunoNoPortalWap() throws Exception {
			contaDoAluno();
			boleto(30, 87654321L);
			boleto(60, 87654322L);
			List<DataMap> boletos = this.<ServicoWAP>bean("wapService").listarBoletosDoAluno("2010001");
			assertEquals(2, boletos.size());
			assertEquals("R$ 100,00", boletos.get(0).get("valor"));
			assertEquals("R$ 100,00", boletos.get(1).get("valor"));
		}
	}

	public static class Academicos extends ContextoNotas {

		// The name filters (LIKE '%' + filtro + '%' COLLATE Latin1_General_CI_AI): "administracao" finds "Administração".

		@Test
		public void listaCursoAtivoPeloNomeSemAcento() throws Exception {
			this.<ServicoAlunoDAO>bean("servicoAlunoDAO").incluir(aluno(ALUNO));
			// The filter administracao, in lower case and without accents, must find ADM alone and
			// not the DIR course added here.
			this.<ServicoCursoDAO>bean("servicoCursoDAO").incluir(DadosTeste.curso("DIR", "Direito", "FAC"));
			List<DataMap> cursos = this.<InstituicaoON>bean("instituicaoON").listarCursoAtivoVW("administracao", null);
			assertEquals(1, cursos.size());
			assertEquals("ADM", cursos.get(0).getString("curso"));
		}

		@Test
		public void listaSerieCursoAtivoPelaSerieSemAcento() throws Exception {
			this.<ServicoAlunoDAO>bean("servicoAlunoDAO").incluir(aluno(ALUNO));
			// A second series of ADM, described as Segundo ano, which the filter PERIODO must not
			// match.
			Ly_serie segunda = new Ly_serie();
			segunda.setCurso("ADM");
			segunda.setTurno("MAN");
			segunda.setCurriculo("C1");
			segunda.setSerie((short) 2);
			segunda.setDescricao("Segundo ano");
			this.<ServicoSerieDAO>bean("servicoSerieDAO").incluir(segunda);
			// PERIODO, in capitals and without the accent, matches Primeiro período alone.
			List<DataMap> series = this.<InstituicaoON>bean("instituicaoON").listarSerieCursoAtivoVW("PERIODO", null);
			assertEquals(1, series.size());
			assertEquals("Primeiro período", series.get(0).getString("serie"));
		}

		@Test
		public void listaTurmaCursoAtivoPelaSalaSemAcento() throws Exception {
			this.<ServicoAlunoDAO>bean("servicoAlunoDAO").incluir(aluno(ALUNO));
			Repositorio repositorio = bean("repositorio");
			// The room type is inserted before the rooms that use it.
			Ly_tipo_dependencia tipo = new Ly_tipo_dependencia();
			tipo.setTipo_depend("Sala");
			repositorio.inserir(tipo);
			// Two rooms, each holding a class of ADM in 2030/1: Auditório holds A1 and Sala 2
			// holds A2.
			for (String[] salaETurma : new String[][] { { "Auditório", "A1" }, { "Sala 2", "A2" } }) {
				Ly_dependencia sala = new Ly_dependencia();
				sala.setFaculdade("UF1");
				sala.setDependencia(salaETurma[0]);
				sala.setTipo_depend("Sala");
				sala.setAtiva("S");
				repositorio.inserir(sala);
				Ly_grade_serie grade = new Ly_grade_serie();
				grade.setCurso("ADM");
				grade.setTurno("MAN");
				grade.setCurriculo("C1");
				grade.setSerie((short) 1);
				grade.setAno((short) 2030);
				grade.setSemestre((byte) 1);
				grade.setGrade(salaETurma[1]);
				grade.setFaculdade("UF1");
				grade.setDependencia(salaETurma[0]);
				grade.setUnidade_responsavel("FAC");
				repositorio.inserir(grade);
			}
			repositorio.flush();
			// auditorio without the accent finds only the class in Auditório.
			List<DataMap> turmas = this.<InstituicaoON>bean("instituicaoON").listarTurmaCursoAtivoVW("auditorio", "2030", "1", null);
			assertEquals(1, turmas.size());
			assertEquals("A1", turmas.get(0).getString("turma"));
		}

		@Test
		public void listaAlunosAtivosSecretariaPeloNomeSemAcento() throws Exception {
			// The second student copies the first under code 2030002, with another person and an
			// accented full name.
			Ly_aluno ana = aluno(ALUNO), jose = new Ly_aluno();
			this.<ServicoAlunoDAO>bean("servicoAlunoDAO").incluir(ana);
			jose.putAll(ana);
			jose.setAluno("2030002");
			jose.setPessoa(pessoa("José Ramos").getPessoa());
			jose.setNome_compl("José Ramos");
			this.<ServicoAlunoDAO>bean("servicoAlunoDAO").incluir(jose);
			// jose without the accent finds that student alone.
			List<DataMap> alunos = this.<InstituicaoON>bean("instituicaoON").listarAlunosAtivosSecretaria("jose", null);
			assertEquals(1, alunos.size());
			assertEquals("2030002", alunos.get(0).getString("aluno"));
		}

		@Test
		public void listaDocenteAtivoPeloNomeSemAcento() throws Exception {
			// Two teachers, one with an accented name, are made active by plain SQL so the
			// active-teacher listing can see them.
			docente();
			docente("José Ramos");
			this.<Repositorio>bean("repositorio").executaSQL("UPDATE LY_DOCENTE SET ATIVO = 'S'");
			List<DataMap> docentes = this.<PessoaON>bean("pessoaON").listarDocenteAtivoVW("jose", null);
			assertEquals(1, docentes.size());
			assertEquals("José Ramos", docentes.get(0).getString("nome"));
		}

		/** STR(subperiodo) + ' - ' + the subperiod's description, trimmed; '' without a subperiod. */
		@Test
		public void listaAvaliacoesDaTurmaComSubperiodo() throws Exception {
			alunoETurma();
			// The listing is expected to hold one earlier test with no subperiod, ahead of P2,
			// which is given order 2 and subperiod 1 here.
			AvaliacaoON on = matriculaEProva();
			subperiodo(1, "1º bimestre");
			Ly_prova p = new Ly_prova();
			p.setDisciplina("EST1");
			p.setTurma("T1");
			p.setAno(ANO);
			p.setSemestre(SEM);
			p.setProva("P2");
			p.setNome("Prova 2");
			p.setOrdem((short) 2);
			p.setSubperiodo((byte) 1);
			p.setE_prova_base_rec("N");
			p.setE_recuperacao("N");
			p.setOn_line("N");
			p.setPode_alterar_formula("N");
			on.incluirProva(p);
			// With no subperiod the whole text is empty. With subperiod 1, the padding STR adds is
			// trimmed away, leaving 1 - 1º bimestre.
			List<DataMap> provas = on.listarAvaliacoesDaTurma("T1", "EST1", ANO, SEM, "SECRETARIA", null, false, false, false, null);
			assertEquals(2, provas.size());
			assertEquals("", provas.get(0).getString("descSubperiodo"));
			assertEquals("1 - 1º bimestre", provas.get(1).getString("descSubperiodo"));
			// A null class code is refused with this required-field message.
			assertEquals("Campo obrigatório não informado: Código da Turma.",
					mensagemDaRecusa(() -> on.listarAvaliacoesDaTurma(null, "EST1", ANO, SEM, "SECRETARIA", null, false, false, false, null)));
		}

		/** IIF(faixa IS NOT NULL, 'De ' + início + ' até ' + fim, NULL). */
		@Test
		public void listaExperienciaProfissionalComFaixaSalarial() throws Exception {
			unidadeEnsino("FAC");
			Ly_pessoa pessoa = pessoa("Ana Souza");
			Repositorio repositorio = bean("repositorio");
			// Salary range F1, from 1000.00 to 2000.00, is stored before the job that refers to
			// it.
			Ly_faixa_salarial faixa = new Ly_faixa_salarial();
			faixa.setFaixa_salarial("F1");
			faixa.setInicio_faixa(new BigDecimal("1000.00"));
			faixa.setFim_faixa(new BigDecimal("2000.00"));
			repositorio.inserir(faixa);
			Ly_trabalho t = new Ly_trabalho();
			t.setPessoa(pessoa.getPessoa());
			t.setOrdem(1L);
			t.setNome_empresa("Acme");
			t.setFaixa_salarial("F1");
			repositorio.inserir(t);
			// A second job with no range, which takes the NULL branch of the IIF.
			Ly_trabalho semFaixa = new Ly_trabalho();
			semFaixa.setPessoa(pessoa.getPessoa());
			semFaixa.setOrdem(2L);
			semFaixa.setNome_empresa("Beta");
			repositorio.inserir(semFaixa);
			repositorio.flush();
			PessoaON on = bean("pessoaON");
			List<Ly_trabalho> trabalhos = on.listarExperienciaProfissionalPessoa(pessoa.getPessoa().toString());
			assertEquals(2, trabalhos.size());
			for (Ly_trabalho trabalho : trabalhos)
				assertEquals(trabalho.getOrdem() == 1 ? "De 1000.00 até 2000.00" : null, trabalho.get("desc_faixa_salarial"));
			assertNull(trabalhos.get(0).get("desc_faixa_empregados"));
			// An empty person code is refused just as a missing one would be.
			assertEquals("Campo obrigatório não informado: Código da Pessoa.", mensagemDaRecusa(() -> on.listarExperienciaProfissionalPessoa("")));
		}

		/** ISNUMERIC(colaborador) = 1: the new code is one above the largest numeric one. */
		@Test
		public void incluiColaboradorComCodigoSeguinteAoMaiorNumerico() throws Exception {
			unidadeEnsino("FAC");
			Ly_pessoa pessoa = pessoa("Ana Souza");
			Repositorio repositorio = bean("repositorio");
			// Codes 7, 12 and ABC. Compared as text the largest would be 7, and ABC is not
			// numeric, so only a numeric comparison of 7 and 12 yields 12, making the new code 13.
			for (String codigo : new String[] { "7", "12", "ABC" }) {
				Ly_colaborador c = new Ly_colaborador();
				c.setColaborador(codigo);
				c.setPessoa(pessoa.getPessoa());
				c.setAtivo("S");
				repositorio.inserir(c);
			}
			repositorio.flush();
			Ly_colaborador novo = new Ly_colaborador();
			novo.setPessoa(pessoa.getPessoa());
			novo.setAtivo("S");
			ProcessoSeletivoON on = bean("processoSeletivoON");
			on.incluirColaborador(novo);
			// incluirColaborador fills the code into the object passed in.
			assertEquals("13", novo.getColaborador());
			// Without a person, inclusion is refused with this message.
			assertEquals("Campo pessoa não informado.", mensagemDaRecusa(() -> on.incluirColaborador(new Ly_colaborador())));
		}

		/** ISNULL(U.SETOR + ' - ' + SE.NOME, U.SETOR): a sector with no HD_SETOR row is its code alone. */
		@Test
		public void listaUsuarioDeSetorSemCadastro() throws Exception {
			// The first user gets sector SEC, which has no HD_SETOR row. U.SETOR + ' - ' + SE.NOME
			// is therefore NULL, and ISNULL falls back to SEC.
			Hd_usuario u = DadosTeste.usuarioMaria();
			u.setSetor("SEC");
			this.<ServicoUsuarioDAO>bean("ServicoUsuarioDAO").incluir(u);
			// A second user in another sector, so the lookup must pick the user it names.
			Hd_usuario joao = DadosTeste.usuarioMaria();
			joao.setUsuario("joao");
			joao.setSetor("FIN");
			this.<ServicoUsuarioDAO>bean("ServicoUsuarioDAO").incluir(joao);
			DataMap maria = this.<ConfiguracaoON>bean("configuracaoON").listarUsuario("maria");
			assertEquals("maria", maria.getString("usuario"));
			assertEquals("SEC", maria.getString("descSetor"));
		}

		/** CONVERT(varchar, SUBPERIODO) + ' - ' + CONVERT(varchar, DESCRICAO): NULL without a description, the description
		 *  cut to 30 characters. */
		@Test
		public void listaSubperiodosParaDropdown() throws Exception {
			periodoETurno();
			// Subperiod 1 has no description, so its concatenation with NULL is NULL.
			subperiodo(1, null);
			// A 36-character description; the expected text keeps its first 30, Segundo bimestre
			// das turmas no, after the 2 - prefix.
			subperiodo(2, "Segundo bimestre das turmas noturnas");
			this.<Repositorio>bean("repositorio").flush();
			List<DataMap> subperiodos = this.<InstituicaoON>bean("instituicaoON").listarSubperiodosParaDropdown(ANO, SEM, null);
			assertEquals(2, subperiodos.size());
			for (DataMap s : subperiodos)
				assertEquals(s.getInteger("subperiodo") == 1 ? null : "2 - Segundo bimestre das turmas no", s.getString("codigo_descricao"));
		}

		/** SUBSTRING(descricao, 0, 40) + '...': a description over 40 characters shows its first 39. */
		@Test
		public void listaOcorrenciasTurmaComDescricaoCortada() throws Exception {
			this.<ServicoAlunoDAO>bean("servicoAlunoDAO").incluir(aluno(ALUNO));
			Repositorio repositorio = bean("repositorio");
			repositorio.inserir(DadosTeste.docente());
			// Coordinator 7 of ADM, the number the listing is called with below.
			Ly_coordenacao coordenacao = new Ly_coordenacao();
			coordenacao.setNum_func(7L);
			coordenacao.setCurso("ADM");
			coordenacao.setChave(1L);
			repositorio.inserir(coordenacao);
			Ly_tipo_ocorrencia tipo = new Ly_tipo_ocorrencia();
			tipo.setTipo_ocorrencia("ADVERT");
			tipo.setDescricao("Advertência");
			tipo.setMostra_dol("N");
			tipo.setMostra_aol("N");
			tipo.setMostra_col("N");
			tipo.setExige_aprovacao("S");
			repositorio.inserir(tipo);
			// This description has 52 characters. SUBSTRING(descricao, 0, 40) starts one place
			// before the first character and so keeps 39, hence substring(0, 39) plus ... in the
			// check below.
			String descricao = "Advertência por uso do celular durante a prova final";
			Ly_ocorrencia o = new Ly_ocorrencia();
			o.setAluno(ALUNO);
			o.setData(new Date());
			o.setOrdem((short) 1);
			o.setTipo("ADVERT");
			o.setDescricao(descricao);
			repositorio.inserir(o);
			// A copy of the first occurrence with order 2 and a 22-character description, which is
			// expected to come back whole.
			Ly_ocorrencia curta = new Ly_ocorrencia();
			curta.putAll(o);
			curta.setOrdem((short) 2);
			curta.setDescricao("Advertência por atraso");
			repositorio.inserir(curta);
			repositorio.flush();
			PessoaON on = bean("pessoaON");
			// The coordinator's number is passed as the text 7; every other filter is null.
			List<DataMap> ocorrencias = on.listarOcorrenciasTurma("7", null, null, null, null, null, null, null);
			assertEquals(2, ocorrencias.size());
			for (DataMap ocorrencia : ocorrencias)
				assertEquals(ocorrencia.getInteger("ordem") == 1 ? descricao.substring(0, 39) + "..." : "Advertência por atraso", ocorrencia.getString("descricao"));
			assertEquals("Campo obrigatório não informado: Coordenador.",
					mensagemDaRecusa(() -> on.listarOcorrenciasTurma(null, null, null, null, null, null, null, null)));
		}

		/** Subperiod (stored) of 2030/1 with the description given. */
		private void subperiodo(int subperiodo, String descricao) throws Exception {
			// Inserted without a flush; listaSubperiodosParaDropdown flushes before it queries.
			Ly_subperiodo_letivo s = new Ly_subperiodo_letivo();
			s.setAno(ANO);
			s.setPeriodo(SEM);
			s.setSubperiodo((byte) subperiodo);
			s.setDescricao(descricao);
			this.<Repositorio>bean("repositorio").inserir(s);
		}
	}
}
