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
		List<Object> r = new ArrayList<Object>();
		for (DataMap alternativa : on.obterAlternativasDasQuestoesERepostasJaEfetuadas(questao(aluno)))
			if ("S".equals(alternativa.getString("RESPONDIDO")))
				r.add(alternativa.getString("DESCRICAO"));
		return r;
	}

	@Test
	public void cadaAlunoLeAsAlternativasQueEscolheu() throws Exception {
		Repositorio repositorio = bean("repositorio");
		repositorio.inserir(new TipoQuestao("ESCALA", "Escala", "INSTITUCIONAL"));
		for (String descricao : new String[] { "Ruim", "Bom", "Ótimo" }) {
			ConceitosQuestId id = new ConceitosQuestId();
			id.setTipo("ESCALA");
			id.setConceito((short) (descricao.length()));
			ConceitosQuest c = new ConceitosQuest(id, null, String.valueOf(descricao.length()));
			c.setDescricao(descricao);
			repositorio.inserir(c);
		}
		AvaliacaoInstitucionalON on = bean("AvaliacaoInstitucionalON");
		on.atualizaRespostaDasQuestoes(questao("2024001"), Collections.singletonList(conceito(4)), null);
		on.atualizaRespostaDasQuestoes(questao("2024002"), Collections.singletonList(conceito(5)), null);
		repositorio.flush();
		assertEquals(Collections.singletonList((Object) "Ruim"), escolhidas(on, "2024001"));
		assertEquals(Collections.singletonList((Object) "Ótimo"), escolhidas(on, "2024002"));
	}

	private static DataMap conceito(int conceito) {
		DataMap m = new DataMap();
		m.put("CONCEITO", (short) conceito);
		return m;
	}
}
