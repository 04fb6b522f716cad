/*
 * Checks AvaliacaoInstitucionalON's answers to a question in an institutional evaluation. The
 * first test stores the grading concepts, records one answer for each of two students through
 * atualizaRespostaDasQuestoes, and reads back only the alternatives each student marked. The
 * second test builds the whole questionnaire by SQL and expects the student's page to list the
 * applied question with its aspect.
 */
package techne.lyceum.nucleo.rn.servicos;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.ContextoLyceum;
import techne.lyceum.nucleo.modelo.ConceitosQuest;
import techne.lyceum.nucleo.modelo.ConceitosQuestId;
import techne.lyceum.nucleo.modelo.TipoQuestao;
import techne.lyceum.nucleo.td.QuestaoAvaliacaoInstitucionalTD;

/** A student's answered alternatives of an institutional evaluation question, through its facade. */
public class RespostasAvaliacaoInstitucionalTest extends ContextoLyceum {

	/**
	 * Every field is fixed except the evaluator, so two students answer the very same question.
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

	/** The alternatives marked answered (RESPONDIDO 'S') for the student. */
	private static List<Object> escolhidas(AvaliacaoInstitucionalON on, String aluno) {
		// Every alternative of the question comes back, and only those marked "S" are kept, as
		// their descriptions.
		List<Object> r = new ArrayList<Object>();
		for (DataMap alternativa : on.obterAlternativasDasQuestoesERepostasJaEfetuadas(questao(aluno)))
			if ("S".equals(alternativa.getString("RESPONDIDO")))
				r.add(alternativa.getString("DESCRICAO"));
		return r;
	}

	@Test
	public void cadaAlunoLeAsAlternativasQueEscolheu() throws Exception {
		Repositorio repositorio = bean("repositorio");
		// The question type ESCALA must exist before its concepts are stored.
		repositorio.inserir(new TipoQuestao("ESCALA", "Escala", "INSTITUCIONAL"));
		for (String descricao : new String[] { "Ruim", "Bom", "Ótimo" }) {
			ConceitosQuestId id = new ConceitosQuestId();
			id.setTipo("ESCALA");
			// Each concept's code is the length of its description, so Ruim is 4, Bom is 3 and
			// Ótimo is 5.
			id.setConceito((short) (descricao.length()));
			ConceitosQuest c = new ConceitosQuest(id, null, String.valueOf(descricao.length()));
			c.setDescricao(descricao);
			repositorio.inserir(c);
		}
		AvaliacaoInstitucionalON on = bean("AvaliacaoInstitucionalON");
		// Concept 4 is Ruim for student 2024001, and concept 5 is Ótimo for student 2024002.
		on.atualizaRespostaDasQuestoes(questao("2024001"), Collections.singletonList(conceito(4)), null);
		on.atualizaRespostaDasQuestoes(questao("2024002"), Collections.singletonList(conceito(5)), null);
		// The flush writes both answers before they are read back.
		repositorio.flush();
		// Each student sees only their own choice, although both answered the same question.
		assertEquals(Collections.singletonList((Object) "Ruim"), escolhidas(on, "2024001"));
		assertEquals(Collections.singletonList((Object) "Ótimo"), escolhidas(on, "2024002"));
	}

	/** The student's page of the evaluated institution lists the question applied to him there, with its aspect. */
	@Test
	public void paginaDoAvaliadoListaSuasPerguntas() throws Exception {
		Repositorio repositorio = bean("repositorio");
		// The inserts run in the order of what each row refers to: object type, question type,
		// questionnaire type, questionnaire, application, aspect, evaluated object, question, and
		// finally the question applied to student 2024001.
		for (String sql : new String[] { "INSERT INTO LY_TIPO_OBJETO (TIPO_OBJETO) VALUES ('INSTITUICAO')",
				"INSERT INTO LY_TIPO_QUESTAO (TIPO, DESCRICAO, TIPO_AVALIACAO) VALUES ('ESCALA', 'Escala', 'INSTITUCIONAL')",
				"INSERT INTO LY_TIPO_QUESTIONARIO (TIPO_QUESTIONARIO) VALUES ('AVAL')",
				"INSERT INTO LY_QUESTIONARIO (TIPO_QUESTIONARIO, QUESTIONARIO) VALUES ('AVAL', 'Q1')",
				"INSERT INTO LY_APLIC_QUESTIONARIO (TIPO_QUESTIONARIO, QUESTIONARIO, APLICACAO, ABERTO, ATIVO, IDENTIFICADO, DT_INICIO, DT_FIM) "
						+ "VALUES ('AVAL', 'Q1', '2024-1', 'S', 'S', 'S', '2024-03-01', '2024-06-30')",
				"INSERT INTO LY_ASPECTO (TIPO_OBJETO, ASPECTO, DESCRICAO) VALUES ('INSTITUICAO', 'INFRA', 'Infraestrutura')",
				"INSERT INTO LY_AVALIADO (TIPO_OBJETO, CODIGO, DESCRICAO) VALUES ('INSTITUICAO', 'FACULDADE', 'Faculdade')",
				"INSERT INTO LY_QUESTAO (TIPO_QUESTIONARIO, QUESTIONARIO, QUESTAO, TIPO_OBJETO, ASPECTO, TIPO, QUESTAO_OBJETIVA, OBRIGATORIA, ORDEM) "
						+ "VALUES ('AVAL', 'Q1', 1, 'INSTITUICAO', 'INFRA', 'ESCALA', 'Como avalia a biblioteca?', 'S', 1)",
				"INSERT INTO LY_QUESTAO_APLICADA (TIPO_QUESTIONARIO, QUESTIONARIO, QUESTAO, TIPO_OBJETO, CODIGO, APLICACAO, PAR_TIPO_OBJETO, "
						+ "PAR_CODIGO, OBRIGATORIA) VALUES ('AVAL', 'Q1', 1, 'INSTITUICAO', 'FACULDADE', '2024-1', 'ALUNO', '2024001', 'S')" })
			repositorio.executaSQL(sql);
		// The page is 0, with the questionnaire, application and student of the rows above.
		List<DataMap> perguntas = this.<AvaliacaoInstitucionalON>bean("AvaliacaoInstitucionalON").listarPerguntasDaPaginaAtualAOnline(0, "AVAL",
				"Q1", "2024-1", "2024001");
		assertEquals(1, perguntas.size());
		assertEquals("Como avalia a biblioteca?", perguntas.get(0).getString("QUESTAO_OBJETIVA"));
		// The aspect's description, "Infraestrutura", comes from LY_ASPECTO through the question's
		// INFRA aspect.
		assertEquals("Infraestrutura", perguntas.get(0).getString("DESCR_ASPECTO"));
	}

	/**
	 * The concept is stored under "CONCEITO" as a short.
	 */
	private static DataMap conceito(int conceito) {
		DataMap m = new DataMap();
		m.put("CONCEITO", (short) conceito);
		return m;
	}
}
