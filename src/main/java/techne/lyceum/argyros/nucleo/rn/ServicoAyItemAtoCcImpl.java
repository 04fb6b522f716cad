/*
 * Read-only queries over the complement entries attached to act items (AY_ITEMATOCC), each
 * returned as DataMap rows through the injected Repositorio. A native SQL query lists an act
 * item's entries together with the managing unit they resolve to. Two JPQL queries walk from entry
 * to item, act, document type and unit: one fetches an item's entries by act number, and the other
 * finds acts whose entries match up to four item-and-content pairs. The methods share only the
 * injected beans and can be called in any order.
 */
package techne.lyceum.argyros.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

@Service("servicoAyItemAtoCc")
public class ServicoAyItemAtoCcImpl implements ServicoAyItemAtoCc {

	@Autowired
	Repositorio repositorio;

	@Autowired
	ServicoAyValItemCc servicoAyValItemCc;

	@Override
	public List<DataMap> listarItensAtoCc(Integer ano, String ug, String tipoDoc, Integer atoId, Integer itemAto, QueryAttributes queryAttributes) {
		// ISNULL merges two alternative left joins on the unit table. NUMUG 1 uses the act's own
		// UG and year, and NUMUG 2 uses the item's UG_2 and the item's year. For a NUMUG 2 row ug1
		// finds nothing, so ug and nome_ug come from ug2; with any other NUMUG value both joins
		// miss and both columns are null. A null tipoDoc or atoId makes its clause true, so those
		// filters are optional. ano, ug and itemAto use plain equality, so a null there matches no
		// row.
		String consulta = "SELECT DISTINCT "
				+ "iac.ITEMCC_ITEMCC as itemcc, "
				+ "iac.CONTEUDO as conteudo_itemcc, "
				+ "ISNULL(ug1.UG, ug2.UG) AS ug, "
				+ "ISNULL(ug1.NOME, ug2.NOME) AS nome_ug "
				+ "FROM AY_ITEMATOCC iac "
				+ "INNER JOIN AY_ITEMATO ia ON ia.ITEMATO_ID = iac.ITEMATO_ID "
				+ "INNER JOIN AY_ATOADM aa ON aa.ATO_ID = ia.ATO_ID "
				+ "LEFT JOIN AY_UNIDGEST ug1 ON iac.NUMUG = 1 "
				+ "AND ug1.UG = aa.UG "
				+ "AND ug1.ORC_ANO = aa.ORC_ANO "
				+ "LEFT JOIN AY_UNIDGEST ug2 ON iac.NUMUG = 2 "
				+ "AND ug2.UG = ia.UG_2 "
				+ "AND ug2.ORC_ANO = ia.ORC_ANO "
				+ "WHERE aa.ORC_ANO = :ano "
				+ "AND aa.UG = :ug "
				+ "AND (:tipoDoc is null OR aa.TIPODOC = :tipoDoc) "
				+ "AND (:atoId is null OR aa.ATO_ID = :atoId) "
				+ "AND ia.ITEMATO = :itemAto ";

		// Every placeholder gets a key, the optional ones included, so nulls are still bound and
		// the 'is null' branches can apply.
		Map<String, Object> params = new HashMap<>();
		params.put("ano", ano);
		params.put("ug", ug);
		params.put("tipoDoc", tipoDoc);
		params.put("atoId", atoId);
		params.put("itemAto", itemAto);

		return repositorio.buscarSqlMap(consulta, params, queryAttributes);
	}

	/**
	 * Filters by act number (num) rather than act id, and matches the itemAto parameter against
	 * the item's id field itematoId. After the query each row gains a fixed valorDescricao text,
	 * so callers get itemCc, conteudoItemCc and valorDescricao.
	 */
	@Override
	public List<DataMap> obterItemAtoCcPorRazao(Integer ano, String ug, String tipoDoc, Integer num, Integer itemAto, QueryAttributes queryAttributes) {
		StringBuilder consulta = new StringBuilder();
		consulta.append("SELECT itemAtoCc.ayItemcc.itemcc AS itemCc, itemAtoCc.conteudo AS conteudoItemCc ");
		consulta.append("FROM AyItematocc itemAtoCc ");
		consulta.append("WHERE itemAtoCc.ayItemato.ayAtoadm.ayTipodoc.tipodoc = :tipoDoc ");
		consulta.append("AND itemAtoCc.ayItemato.ayAtoadm.ayUnidgest.id.ug = :ug ");
		consulta.append("AND itemAtoCc.ayItemato.ayAtoadm.orcAno = :ano ");
		consulta.append("AND itemAtoCc.ayItemato.ayAtoadm.num = :num ");
		consulta.append("AND itemAtoCc.ayItemato.itematoId = :itemAto ");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("ano", ano);
		params.put("ug", ug);
		params.put("tipoDoc", tipoDoc);
		params.put("num", num);
		params.put("itemAto", itemAto);

		List<DataMap> resultado = repositorio.buscarJPQLMap(consulta.toString(), params, queryAttributes);

		for (DataMap dataMap : resultado) {
			dataMap.put("valorDescricao", "Valor não tabelado");
		}
		return resultado;
	}

	/**
	 * Returns the distinct acts whose entries match every supplied item-and-content pair. The
	 * first pair is always applied. Pairs two to four each add an EXISTS clause joined with AND,
	 * so each extra pair can only narrow the result. Content goes to LIKE exactly as given, so any
	 * wildcard must come from the caller: 'ABC%' finds content starting with ABC, while 'ABC'
	 * needs an exact match.
	 */
	@Override
	public List<DataMap> obterAtosPorItemCc(String itemCc1,
			String conteudo1, String itemCc2, String conteudo2,
			String itemCc3, String conteudo3, String itemCc4,
			String conteudo4, QueryAttributes queryAttributes) {
		StringBuilder consulta = new StringBuilder("SELECT DISTINCT(ato.num) AS numero, ato.orcAno AS orcAno, ");
		consulta.append("ato.ayUnidgest.id.ug AS ug, ato.ayTipodoc.tipodoc AS tipoDoc, 'Detalhes' AS detalhe ");
		consulta.append("FROM AyAtoadm ato ");
		consulta.append("WHERE EXISTS (SELECT 1 ");
		consulta.append("FROM AyItematocc itemAtoCc ");
		consulta.append("WHERE itemAtoCc.ayItemcc.itemcc = :itemCc1 ");
		consulta.append("AND itemAtoCc.conteudo LIKE :conteudo1 ");
		// Each subquery is tied to the outer act by number, budget year, unit and document type
		// together, not by an id.
		consulta.append("AND ato.num = itemAtoCc.ayItemato.ayAtoadm.num ");
		consulta.append("AND ato.orcAno = itemAtoCc.ayItemato.ayAtoadm.orcAno ");
		consulta.append("AND ato.ayUnidgest.id.ug = itemAtoCc.ayItemato.ayAtoadm.ayUnidgest.id.ug ");
		consulta.append("AND ato.ayTipodoc.tipodoc = itemAtoCc.ayItemato.ayAtoadm.ayTipodoc.tipodoc) ");

		// Keys are added only together with the clause that uses them, so the map holds exactly
		// the placeholders in the built query. For example, filling pairs one and three but
		// leaving itemCc2 empty gives two EXISTS clauses and four parameters.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("itemCc1", itemCc1);
		params.put("conteudo1", conteudo1);

		// A pair is used only when Validacoes.ehNullOuVazio rejects neither its item code nor its
		// content; half-filled pairs are ignored.
		if (!Validacoes.ehNullOuVazio(itemCc2) & !Validacoes.ehNullOuVazio(conteudo2)) {
			consulta.append("AND EXISTS (SELECT 1 ");
			consulta.append("FROM AyItematocc itemAtoCc ");
			consulta.append("WHERE itemAtoCc.ayItemcc.itemcc = :itemCc2 ");
			consulta.append("AND itemAtoCc.conteudo LIKE :conteudo2 ");
			consulta.append("AND ato.num = itemAtoCc.ayItemato.ayAtoadm.num ");
			consulta.append("AND ato.orcAno = itemAtoCc.ayItemato.ayAtoadm.orcAno ");
			consulta.append("AND ato.ayUnidgest.id.ug = itemAtoCc.ayItemato.ayAtoadm.ayUnidgest.id.ug ");
			consulta.append("AND ato.ayTipodoc.tipodoc = itemAtoCc.ayItemato.ayAtoadm.ayTipodoc.tipodoc) ");

			params.put("itemCc2", itemCc2);
			params.put("conteudo2", conteudo2);
		}

		if (!Validacoes.ehNullOuVazio(itemCc3) & !Validacoes.ehNullOuVazio(conteudo3)) {
			consulta.append("AND EXISTS (SELECT 1 ");
			consulta.append("FROM AyItematocc itemAtoCc ");
			consulta.append("WHERE itemAtoCc.ayItemcc.itemcc = :itemCc3 ");
			consulta.append("AND itemAtoCc.conteudo LIKE :conteudo3 ");
			consulta.append("AND ato.num = itemAtoCc.ayItemato.ayAtoadm.num ");
			consulta.append("AND ato.orcAno = itemAtoCc.ayItemato.ayAtoadm.orcAno ");
			consulta.append("AND ato.ayUnidgest.id.ug = itemAtoCc.ayItemato.ayAtoadm.ayUnidgest.id.ug ");
			consulta.append("AND ato.ayTipodoc.tipodoc = itemAtoCc.ayItemato.ayAtoadm.ayTipodoc.tipodoc) ");

			params.put("itemCc3", itemCc3);
			params.put("conteudo3", conteudo3);
		}

		if (!Validacoes.ehNullOuVazio(itemCc4) & !Validacoes.ehNullOuVazio(conteudo4)) {
			consulta.append("AND EXISTS (SELECT 1 ");
			consulta.append("FROM AyItematocc itemAtoCc ");
			consulta.append("WHERE itemAtoCc.ayItemcc.itemcc = :itemCc4 ");
			consulta.append("AND itemAtoCc.conteudo LIKE :conteudo4 ");
			consulta.append("AND ato.num = itemAtoCc.ayItemato.ayAtoadm.num ");
			consulta.append("AND ato.orcAno = itemAtoCc.ayItemato.ayAtoadm.orcAno ");
			consulta.append("AND ato.ayUnidgest.id.ug = itemAtoCc.ayItemato.ayAtoadm.ayUnidgest.id.ug ");
			consulta.append("AND ato.ayTipodoc.tipodoc = itemAtoCc.ayItemato.ayAtoadm.ayTipodoc.tipodoc) ");

			params.put("itemCc4", itemCc4);
			params.put("conteudo4", conteudo4);
		}

		List<DataMap> resultado = repositorio.buscarJPQLMap(consulta.toString(), params, queryAttributes);

		return resultado;
	}

}
