/*
 * Groups two test classes that the Enclosed runner runs separately, each on its own context base.
 * Pessoas gives two new people distinct CPFs through PessoaON's secretariat alteration, reads them
 * back from LY_PESSOA, and expects giving the first CPF to the second person to be refused.
 * Avaliacao loads a full institutional questionnaire by SQL, stages one concept per student, sends
 * both questionnaires, and checks the stored concept, answer number and participation date. It
 * then expects a student without a participation row to be refused.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;
import org.junit.experimental.runners.Enclosed;
import org.junit.runner.RunWith;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.ContextoLyceum;
import techne.lyceum.DadosTeste;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_pessoa;
import techne.lyceum.nucleo.tabela.TipoAplicacao;
import techne.lyceum.nucleo.td.QuestaoAvaliacaoInstitucionalTD;

/** Jobs whose SQL names an object the catalogue scan lists as missing, run through their facades. */
@RunWith(Enclosed.class)
public class TabelasDoCatalogoTest {

	/** The scan's "PESSOA" is the HQL entity Pessoa (LY_PESSOA): the secretariat's alteration of a person refuses a CPF
	 *  another person has, and keeps each person's own. */
	public static class Pessoas extends ContextoAcademico {

		@Test
		public void secretariaRecusaCpfDeOutraPessoa() throws Exception {
			unidadeEnsino("FAC"); // stores the city
			final PessoaON on = bean("pessoaON");
			// Each person is first stored and then altered, so the CPF reaches LY_PESSOA through
			// the same alteration path that is later refused.
			final Long maria = alterada(on, "Maria Silva", "52998224725"), joao = alterada(on, "João Souza", "11144477735");
			// The same query, with the person's code for :id, reads each stored CPF.
			String cpfs = "SELECT CPF FROM LY_PESSOA WHERE PESSOA = :id";
			assertEquals("52998224725", consulta(cpfs, maria).getString("CPF"));
			assertEquals("11144477735", consulta(cpfs, joao).getString("CPF"));
			// Only containment is checked, since the refusal message can carry more than the text
			// of aonline.infoPessoais.cpf.ja.cadastrado.
			assertTrue(mensagemDaRecusa(new Runnable() {
				public void run() {
					// The second person is given the CPF the first person already holds.
					on.alterarPessoa(dados(joao, "52998224725"), TipoAplicacao.secretaria, "maria", false, false);
				}
			}).contains(MensagemLyceum.get("aonline.infoPessoais.cpf.ja.cadastrado")));
		}

		/**
		 * Stores a person with city CIDADE, a sex and a civil status, sets the CPF through a
		 * secretariat alteration, and returns the person's code.
		 */
		private Long alterada(PessoaON on, String nome, String cpf) {
			Ly_pessoa pessoa = DadosTeste.pessoa(nome);
			pessoa.setEnd_municipio(CIDADE);
			pessoa.setSexo("F");
			pessoa.setEst_civil("Solteiro");
			Long codigo = on.incluirPessoa(pessoa).getPessoa();
			on.alterarPessoa(dados(codigo, cpf), TipoAplicacao.secretaria, "maria", false, false);
			return codigo;
		}

		/**
		 * The alteration receives only the person's code and the CPF, so no other field of the
		 * person is sent.
		 */
		private static DataMap dados(Long codPessoa, String cpf) {
			DataMap dados = new DataMap();
			dados.put("codPessoa", codPessoa);
			dados.put("cpf", cpf);
			return dados;
		}
	}

	public static class Avaliacao extends ContextoLyceum {

		/** Each student's sent questionnaire copies his staged concept into LY_CONCEITO_RESPOSTA, joined to his
		 *  LY_RESPOSTA row (the scan's "LY_RESP" is that name split over two literals); a student without a
		 *  participation row is refused. */
		@Test
		public void alunoEnviaQuestionarioComSeuConceito() throws Exception {
			Repositorio repositorio = bean("repositorio");
			// Inserts object types, evaluators 2024001 and 2024002, the evaluated institution,
			// questionnaire AVAL/Q1, question type ESCALA with concepts 4 and 5, aspect INFRA,
			// question 1, the open application 2024-1, and a participation row for each of the two
			// students only.
			for (String sql : new String[] { "INSERT INTO LY_TIPO_OBJETO (TIPO_OBJETO) VALUES ('INSTITUICAO')",
					"INSERT INTO LY_TIPO_OBJETO (TIPO_OBJETO) VALUES ('ALUNO')",
					"INSERT INTO LY_AVALIADOR (TIPO_OBJETO, CODIGO) VALUES ('ALUNO', '2024001')",
					"INSERT INTO LY_AVALIADOR (TIPO_OBJETO, CODIGO) VALUES ('ALUNO', '2024002')",
					"INSERT INTO LY_AVALIADO (TIPO_OBJETO, CODIGO, DESCRICAO) VALUES ('INSTITUICAO', 'FACULDADE', 'Faculdade')",
					"INSERT INTO LY_TIPO_QUESTIONARIO (TIPO_QUESTIONARIO) VALUES ('AVAL')",
					"INSERT INTO LY_QUESTIONARIO (TIPO_QUESTIONARIO, QUESTIONARIO) VALUES ('AVAL', 'Q1')",
					"INSERT INTO LY_TIPO_QUESTAO (TIPO, DESCRICAO, TIPO_AVALIACAO) VALUES ('ESCALA', 'Escala', 'INSTITUCIONAL')",
					"INSERT INTO LY_ASPECTO (TIPO_OBJETO, ASPECTO, DESCRICAO) VALUES ('INSTITUICAO', 'INFRA', 'Infraestrutura')",
					"INSERT INTO LY_QUESTAO (TIPO_QUESTIONARIO, QUESTIONARIO, QUESTAO, TIPO_OBJETO, ASPECTO, TIPO, QUESTAO_OBJETIVA, OBRIGATORIA, ORDEM) "
							+ "VALUES ('AVAL', 'Q1', 1, 'INSTITUICAO', 'INFRA', 'ESCALA', 'Como avalia a biblioteca?', 'S', 1)",
					"INSERT INTO LY_CONCEITOS_QUEST (TIPO, CONCEITO, DESCRICAO, VALOR) VALUES ('ESCALA', 4, 'Bom', '4')",
					"INSERT INTO LY_CONCEITOS_QUEST (TIPO, CONCEITO, DESCRICAO, VALOR) VALUES ('ESCALA', 5, 'Ótimo', '5')",
					"INSERT INTO LY_APLIC_QUESTIONARIO (TIPO_QUESTIONARIO, QUESTIONARIO, APLICACAO, ABERTO, ATIVO, IDENTIFICADO, DT_INICIO, DT_FIM) "
							+ "VALUES ('AVAL', 'Q1', '2024-1', 'S', 'S', 'S', '2024-03-01', '2024-06-30')",
					"INSERT INTO LY_PARTICIPACAO_QUEST (TIPO_OBJETO, CODIGO, TIPO_QUESTIONARIO, QUESTIONARIO, APLICACAO, OBRIGATORIA) "
							+ "VALUES ('ALUNO', '2024001', 'AVAL', 'Q1', '2024-1', 'S')",
					"INSERT INTO LY_PARTICIPACAO_QUEST (TIPO_OBJETO, CODIGO, TIPO_QUESTIONARIO, QUESTIONARIO, APLICACAO, OBRIGATORIA) "
							+ "VALUES ('ALUNO', '2024002', 'AVAL', 'Q1', '2024-1', 'S')" })
				repositorio.executaSQL(sql);
			final AvaliacaoInstitucionalON on = bean("AvaliacaoInstitucionalON");
			// Each student stages a different concept, 4 and 5, so the stored rows can be told
			// apart.
			on.atualizaRespostaDasQuestoes(questao("2024001"), Collections.singletonList(conceito(4)), null);
			on.atualizaRespostaDasQuestoes(questao("2024002"), Collections.singletonList(conceito(5)), null);
			// Flushing before sending makes the staged answers visible to the send.
			repositorio.flush();
			// The students send in order, first 2024001 and then 2024002.
			on.enviarQuestionarioAOnline("AVAL", "Q1", "2024-1", "2024001");
			on.enviarQuestionarioAOnline("AVAL", "Q1", "2024-1", "2024002");
			// The query reaches the concept through the evaluator's answer row and joins the
			// participation with the same code and application, so one query checks all three
			// tables.
			String enviado = "SELECT C.CONCEITO, C.RESPOSTA, P.DATA_PART FROM LY_CONCEITO_RESPOSTA C JOIN LY_RESPOSTA R ON R.CHAVE_RESP = C.CHAVE_RESP "
					+ "JOIN LY_PARTICIPACAO_QUEST P ON P.CODIGO = R.AVA_CODIGO AND P.APLICACAO = R.APLICACAO WHERE R.AVA_CODIGO = :id";
			DataMap primeiro = consulta(enviado, "2024001"), segundo = consulta(enviado, "2024002");
			assertEquals(4, primeiro.getInteger("CONCEITO").intValue());
			// The expected answer numbers, 1 and then 2, follow the order in which the two
			// questionnaires were sent.
			assertEquals(1L, primeiro.getLong("RESPOSTA").longValue());
			assertEquals(5, segundo.getInteger("CONCEITO").intValue());
			assertEquals(2L, segundo.getLong("RESPOSTA").longValue());
			// Sending must also stamp the participation date.
			assertTrue(primeiro.get("DATA_PART") != null && segundo.get("DATA_PART") != null);
			// 2024003 has neither an LY_AVALIADOR row nor a participation row. The expected
			// message is the one for an undefined evaluator, with type ALUNO and that code filled
			// in.
			String semParticipacao = MensagemLyceum.getReplace("aoline.avaliacaoInstitucional.avaliador.nao.definido", "ALUNO", "2024003");
			assertEquals(semParticipacao, mensagemDaRecusa(new Runnable() {
				public void run() {
					on.enviarQuestionarioAOnline("AVAL", "Q1", "2024-1", "2024003");
				}
			}));
		}

		/**
		 * Every key matches a row inserted above: application 2024-1, questionnaire AVAL/Q1,
		 * evaluated INSTITUICAO/FACULDADE, and question 1 of type ESCALA. Only the evaluator
		 * varies.
		 */
		private static QuestaoAvaliacaoInstitucionalTD questao(String aluno) {
			QuestaoAvaliacaoInstitucionalTD q = new QuestaoAvaliacaoInstitucionalTD();
			q.setAplicacao("2024-1");
			q.setTipoQuestionario("AVAL");
			q.setQuestionario("Q1");
			q.setCodAvaliador(aluno);
			q.setTipoObjetoAvaliado("INSTITUICAO");
			q.setCodAvaliado("FACULDADE");
			q.setCodQuestao(1L);
			q.setTipoQuestao("ESCALA");
			q.setTipoVisualizacaoQuestao("Radio");
			return q;
		}

		/**
		 * The concept is a short, one of the two codes stored in LY_CONCEITOS_QUEST.
		 */
		private static DataMap conceito(int conceito) {
			DataMap m = new DataMap();
			m.put("CONCEITO", (short) conceito);
			return m;
		}
	}
}
