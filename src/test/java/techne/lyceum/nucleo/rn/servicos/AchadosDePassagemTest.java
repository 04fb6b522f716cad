/*
 * The Enclosed runner runs each nested static class as a test class of its own. This lets
 * Academico extend ContextoAcademico while Financeiro extends ContextoFinanceiro. Each test seeds
 * rows and calls the job once per case in a loop. It flushes the repository so that SQL written
 * through consulta sees pending changes, and it ends with the refused input, whose message
 * mensagemDaRecusa returns.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;
import static techne.lyceum.DadosTeste.mapa;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.experimental.runners.Enclosed;
import org.junit.runner.RunWith;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.hades.nucleo.tabela.Hd_setor;
import techne.lyceum.DadosTeste;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.hades.nucleo.rn.dao.ServicoSetorDAO;
import techne.lyceum.hades.nucleo.rn.dao.ServicoUsuarioDAO;
import techne.lyceum.nucleo.constantes.SexoEnum;
import techne.lyceum.nucleo.rn.ServicoAlunoDAO;
import techne.lyceum.nucleo.rn.ServicoAndamento;
import techne.lyceum.nucleo.rn.ServicoDisciplinaDAO;
import techne.lyceum.nucleo.rn.ServicoFluxoDeAndamentoDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesOnlineDAO;
import techne.lyceum.nucleo.rn.ServicoPlanoPgtoPeriodoDAO;
import techne.lyceum.nucleo.rn.ServicoTurmaDAO;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_opcoes_online;
import techne.lyceum.nucleo.tabela.Ly_fluxo_de_andamento;
import techne.lyceum.nucleo.tabela.Ly_plano_pgto_periodo;
import techne.lyceum.nucleo.tabela.Ly_tabela_servicos;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.nucleo.td.SolicitacaoServicoTD;

/** Faults met in passing, each mend through its job: a person registered from the
 *  screens' map not yet written when the flex fields' and the new payer's checks read it; the teacher's classes of an
 *  assessment group filtered by the unit entity against its code; the prioritized payer's special plan staged with a
 *  share of 1%. */
@RunWith(Enclosed.class)
public class AchadosDePassagemTest {

	public static class Academico extends ContextoAcademico {

		/**
		 * Fetches the repository bean again on every call.
		 */
		private Repositorio repositorio() throws Exception {
			return bean("repositorio");
		}

		/** A person's data as the screens send it (no CPF), living in the city. */
		private static DataMap dadosPessoa(String nome) {
			// mapa builds the map from alternating keys and values. No CPF key is sent, and the
			// city is the context's CIDADE.
			return mapa("nomeCompleto", nome, "enderecoResidencial.logradouro", "Rua B", "enderecoResidencial.numero", "2",
					"enderecoResidencial.codMunicipio", CIDADE, "enderecoResidencial.cep", "01000000", "autorizaEnvioEmail", false,
					"sexo", SexoEnum.Feminino, "estadoCivil", "Solteiro");
		}

		/** ServicoPessoaImpl.cadastrarPessoa writes the person before its flex fields: Ana (flex field 1 "Manhã")
		 *  and Rui ("Noite") are registered with their flex fields; a flex field not configured is refused. */
		@Test
		public void pessoaCadastradaComCamposFlexiveis() throws Exception {
			unidadeEnsino("FAC");
			// Only FL_FIELD_01 of LY_FL_PESSOA is configured, as text of length 20; the refusal at
			// the end relies on FL_FIELD_02 being absent.
			repositorio().executaSQL("INSERT INTO LY_FLEX_FIELDS (TABELA, FLEX_FIELD, TIPO_DADO, TAMANHO) VALUES ('LY_FL_PESSOA', 'FL_FIELD_01', 'Texto', 20)");
			final PessoaON on = bean("pessoaON");
			for (String[] caso : new String[][] { { "Ana Lima", "Manhã" }, { "Rui Costa", "Noite" } }) {
				DataMap dados = dadosPessoa(caso[0]);
				// Flex values go under the key "Flex Fields", using the lower-case field name.
				dados.put("Flex Fields", mapa("fl_field_01", caso[1]));
				Long pessoa = on.cadastrarPessoa(dados);
				// Flushing first lets the join below read both the person row and the flex row.
				repositorio().flush();
				// The SQL joins the full name and the flex value with a space, giving for example
				// "Ana Lima Manhã".
				assertEquals(caso[0] + " " + caso[1], consulta("SELECT P.NOME_COMPL + ' ' + F.FL_FIELD_01 AS V FROM LY_PESSOA P"
						+ " JOIN LY_FL_PESSOA F ON F.PESSOA = P.PESSOA WHERE P.PESSOA = :id", pessoa).getString("v"));
			}
			final DataMap outro = dadosPessoa("Eva Melo");
			outro.put("Flex Fields", mapa("fl_field_02", "Tarde"));
			// The refusal carries a message key rather than a rendered text.
			assertEquals("validacoes.flexField.nao.existe", mensagemDaRecusa(() -> on.cadastrarPessoa(outro)));
		}

		/** The new payer's person written before the payer's check reads it: students 2030001 and 2030002 get as
		 *  payer a person the screen sends, with no CPF: each gets a new payer of that new person; with no data the job is
		 *  refused. */
		@Test
		public void novoResponsavelDeNovaPessoa() throws Exception {
			// The second student copies every field of the first, then gets its own number and a
			// different person.
			Ly_aluno primeiro = aluno(ALUNO), segundo = new Ly_aluno();
			segundo.putAll(primeiro);
			segundo.setAluno("2030002");
			segundo.setPessoa(pessoa("Davi Souza").getPessoa());
			for (Ly_aluno a : new Ly_aluno[] { primeiro, segundo })
				this.<ServicoAlunoDAO>bean("servicoAlunoDAO").incluir(a);
			final MatriculaON on = bean("matriculaON");
			for (String[] caso : new String[][] { { ALUNO, "Carla Dias" }, { "2030002", "Luís Reis" } }) {
				// Period 2030/1; the screen data passed in has no CPF.
				on.atualizarDadosResponsavelFinanceiroAluno(caso[0], (short) 2030, (byte) 1, dadosPessoa(caso[1]), null);
				repositorio().flush();
				// Finds the new payer by its person's full name; its titular must equal that name.
				assertEquals(caso[1], consulta("SELECT R.TITULAR FROM LY_RESP_FINAN R JOIN LY_PESSOA P ON P.PESSOA = R.PESSOA"
						+ " WHERE P.NOME_COMPL = :id", caso[1]).getString("titular"));
			}
			// Null payer data is refused with the required-field message for "Dados responsável
			// financeiro".
			assertEquals(MensagemLyceum.getCampoObrigatorio("Dados responsável financeiro"), mensagemDaRecusa(
					() -> on.atualizarDadosResponsavelFinanceiroAluno(ALUNO, (short) 2030, (byte) 1, null, null)));
		}

		/** ServicoTurmaImpl.listarTurmasDocenteGrupoAvaliacao compares the unit's code: teacher Maria's classes T1
		 *  of EST1 (unit FAC) and EST2 (unit CEN), each subject with an exam in an assessment group: each unit lists its
		 *  own class, a unit with no class none. */
		@Test
		public void turmasDoDocentePorUnidade() throws Exception {
			Long maria = docente().getNum_func();
			// Only unit CEN is created here, next to FAC from unidadeEnsino above.
			unidadeEnsino("CEN");
			for (String[] caso : new String[][] { { "EST1", "FAC" }, { "EST2", "CEN" } }) {
				this.<ServicoDisciplinaDAO>bean("servicoDisciplinaDAO").incluir(disciplinaDeEstagio(caso[0], "S"));
				// Both classes are T1 of teacher Maria, and only their subject and responsible
				// unit differ.
				Ly_turma turma = turma(caso[0]);
				turma.setNum_func(maria);
				turma.setUnidade_responsavel(caso[1]);
				this.<ServicoTurmaDAO>bean("servicoTurmaDAO").incluir(turma);
				// Each subject gets exam P1 and an assessment-group row G1 that points at it.
				repositorio().executaSQL("INSERT INTO LY_PROVA_DISCIP (DISCIPLINA, PROVA, DESCRICAO, ORDEM, ON_LINE, PODE_ALTERAR_FORMULA, E_RECUPERACAO,"
						+ " E_PROVA_BASE_REC) VALUES (:d, 'P1', 'Prova 1', 1, 'N', 'N', 'N', 'N')", mapa("d", caso[0]));
				repositorio().executaSQL("INSERT INTO LY_GRUPO_PROVAS (DISCIPLINA, PROVA_OFICIAL, GRUPO) VALUES (:d, 'P1', 'G1')", mapa("d", caso[0]));
			}
			repositorio().flush();
			DisciplinaON on = bean("disciplinaON");
			for (String[] caso : new String[][] { { "EST1", "FAC" }, { "EST2", "CEN" } }) {
				// Lists by teacher number and unit code, so FAC must return EST1 only and CEN must
				// return EST2 only.
				List<DataMap> turmas = on.listarTurmasDocenteGrupoAvaliacao(maria, caso[1]);
				assertEquals(1, turmas.size());
				assertEquals(caso[0] + " T1", turmas.get(0).get("codDisciplina") + " " + turmas.get(0).get("codTurma"));
			}
			// An unknown unit code returns an empty list rather than being refused.
			assertEquals(0, on.listarTurmasDocenteGrupoAvaliacao(maria, "XYZ").size());
		}

		/** ServicoTurmaImpl.listarTurmasAuxiliarTPO compares the unit's code too: teacher Maria, auxiliary of class
		 *  T1 of EST1 (unit FAC) and of EST2 (unit CEN): each unit lists its own class; with no unit the job is refused. */
		@Test
		public void turmasDoAuxiliarPorUnidade() throws Exception {
			Long maria = docente().getNum_func();
			Ly_opcoes_online opcoes = opcoesOnline(); // classes of every period
			// The "N" flag is set with put before the options row is stored.
			opcoes.put("dol_restr_per_turma", "N");
			this.<ServicoOpcoesOnlineDAO>bean("servicoOpcoesOnlineDAO").incluir(opcoes);
			unidadeEnsino("CEN");
			for (String[] caso : new String[][] { { "EST1", "FAC" }, { "EST2", "CEN" } }) {
				this.<ServicoDisciplinaDAO>bean("servicoDisciplinaDAO").incluir(disciplinaDeEstagio(caso[0], "S"));
				Ly_turma turma = turma(caso[0]);
				turma.setUnidade_responsavel(caso[1]);
				this.<ServicoTurmaDAO>bean("servicoTurmaDAO").incluir(turma);
				// The auxiliary is stored as the text of the teacher's number, on class T1 of
				// 2030/1.
				repositorio().executaSQL("INSERT INTO LY_AUXTURMA (DISCIPLINA, TURMA, ANO, SEMESTRE, AUXILIAR, FUNCAO, MONITORIA_PAGA)"
						+ " VALUES (:d, 'T1', 2030, 1, :a, 'Monitor', 'N')", mapa("d", caso[0], "a", String.valueOf(maria)));
			}
			repositorio().flush();
			final DisciplinaON on = bean("disciplinaON");
			for (String[] caso : new String[][] { { "EST1", "FAC" }, { "EST2", "CEN" } }) {
				// The unit code is the second argument; the remaining filters are passed as null.
				List<DataMap> turmas = on.listarTurmasAuxiliarTPO(maria, caso[1], null, null, null, null);
				assertEquals(1, turmas.size());
				assertEquals(caso[0] + " T1", turmas.get(0).get("codDisciplina") + " " + turmas.get(0).get("codTurma"));
			}
			// A null unit is refused with the required-field message for "Unidade de Ensino".
			assertEquals(MensagemLyceum.getCampoObrigatorio("Unidade de Ensino"),
					mensagemDaRecusa(() -> on.listarTurmasAuxiliarTPO(maria, null, null, null, null, null)));
		}
	}

	public static class Financeiro extends ContextoFinanceiro {

		/** ServicoSecretariaVirtualImpl.gerarCobrancasDaDividaParaNovoRespFinan stages the share as 100%: the last
		 *  step of student 2010001's requests of DECL (40.00) and HIST (65.00), billed to payer R2 given before the plan's
		 *  R1, charges R2 the whole debit; a step with no item is refused. The job is
		 *  ServicoAndamento.efetuarAndamentoEGerarDividaQuandoNecessario: no facade reaches it. */
		@Test
		public void passoFinalCobraAoResponsavelPriorizadoADividaToda() throws Exception {
			alunoEResponsavel();
			// R2 is set to "N" for apenas_faturamento; the job is given R2 as its payer below.
			responsavel("R2", pessoa("Carla Dias", null, null)).setApenas_faturamento("N");
			Calendar hoje = Calendar.getInstance();
			// The plan is built for the current year and month read from the clock. Calendar.MONTH
			// counts from 0, so January is 0 and is passed as 1.
			Ly_plano_pgto_periodo plano = planoDePagamento(hoje.get(Calendar.YEAR), hoje.get(Calendar.MONTH) + 1);
			plano.setNum_parcelas((short) 1);
			// A share of 1, next to a single instalment.
			plano.setPercent_divida_aluno(BigDecimal.ONE);
			this.<ServicoPlanoPgtoPeriodoDAO>bean("servicoPlanoPgtoPeriodoDAO").incluir(plano);
			// Sector SEC is the sector of every flow step and the setor given to the job.
			Hd_setor setor = new Hd_setor();
			setor.setSetor("SEC");
			setor.setNome("Secretaria");
			this.<ServicoSetorDAO>bean("ServicoSetorDAO").incluir(setor);
			// User maria matches the "usuario" value in the job's map.
			this.<ServicoUsuarioDAO>bean("ServicoUsuarioDAO").incluir(DadosTeste.usuarioMaria());
			Repositorio repositorio = bean("repositorio");
			SecretariaVirtualON secretaria = bean("secretariaVirtualON");
			final ServicoAndamento on = bean("servicoAndamento");
			String[][] casos = { { "DECL", "Declaração de matrícula", "40.00" }, { "HIST", "Histórico escolar", "65.00" } };
			for (String[] caso : casos) {
				DadosTeste.incluirServico(caso[0], caso[1]);
				// The service's unit price is the amount that the job's debit must total.
				repositorio.buscarPorId(caso[0], Ly_tabela_servicos.class).setCusto_unitario(new BigDecimal(caso[2])); // its price, charged once done
				Ly_fluxo_de_andamento fluxo = new Ly_fluxo_de_andamento();
				fluxo.setServico(caso[0]);
				// Step 1 is the only step in the flow, so the "Deferido" step below is the last
				// one.
				fluxo.setPasso((short) 1);
				fluxo.setSetor("SEC");
				fluxo.setTipo_mensagem("Não Envia");
				this.<ServicoFluxoDeAndamentoDAO>bean("servicoFluxoDeAndamentoDAO").incluir(fluxo);
				SolicitacaoServicoTD carrinho = new SolicitacaoServicoTD();
				carrinho.setCodAluno("2010001");
				secretaria.adicionaItemSolicitacao(new ArrayList<DataMap>(), caso[0], 1L, null, false, null, "para estágio", carrinho, null);
				// Saving the cart returns the request number under "solicitacao".
				Long solicitacao = secretaria.gravarSolicitacaoEObterProtocolo(carrinho).getLong("solicitacao");
				repositorio.flush();
				// The job needs the item id, so it is read back by SQL after flushing.
				Long item = consulta("SELECT ITEM_SOLICITACAO FROM LY_ITENS_SOLICIT_SERV WHERE SOLICITACAO = :id", solicitacao).getLong("item_solicitacao");
				// Moves item step 1 to "Deferido" for sector SEC as user maria, naming R2 as
				// payer.
				on.efetuarAndamentoEGerarDividaQuandoNecessario(mapa("solicitacao", solicitacao, "item_solicitacao", item, "servico", caso[0],
						"passo", (short) 1, "status", "Deferido", "setor", "SEC", "usuario", "maria", "resp_finan", "R2"), true);
				repositorio.flush();
				// MAX(RESP) and SUM(VALOR) are taken over every item of the request's debit. The
				// sum must equal the price (40.00 or 65.00), and the payer must be R2.
				DataMap cobrado = consulta("SELECT MAX(C.RESP) AS RESP, SUM(I.VALOR) AS VALOR FROM LY_ITENS_SOLICIT_SERV S JOIN LY_ITEM_LANC I"
						+ " ON I.LANC_DEB = S.LANC_DEB JOIN LY_COBRANCA C ON C.COBRANCA = I.COBRANCA WHERE S.SOLICITACAO = :id", solicitacao);
				assertEquals("R2", cobrado.getString("resp"));
				assertEquals(0, new BigDecimal(caso[2]).compareTo(cobrado.getBigDecimal("valor")));
			}
			// A map without item_solicitacao is refused as a missing required field.
			assertEquals("Campo obrigatório não informado: Código do Item da Solicitação.", mensagemDaRecusa(
					() -> on.efetuarAndamentoEGerarDividaQuandoNecessario(mapa("solicitacao", 1L, "servico", "DECL", "passo", (short) 1), true)));
		}
	}
}
