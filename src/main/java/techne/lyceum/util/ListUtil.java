package techne.lyceum.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import techne.control.description.PartialList;
import techne.control.description.QueryAttributes;
import techne.data.DataMap;

public class ListUtil {

	/**
	 * Metodo usado para converter um array de valores em uma lista de
	 * DataMap's. Caso a key e os valores forem null ou vazios, um objeto do
	 * tipo List vazio eh retornado.
	 * 
	 * @param key
	 *            - Chave do map
	 * @param values
	 *            - Valores da key
	 * @return List<DataMap>
	 */
	public static List<DataMap> generateListDataMap(final String key, final String... values) {
		// An empty list is returned only when both key and values are null or empty. Otherwise
		// each value becomes a map under key, even if key is null.
		if (Validacoes.ehNullOuVazio(key) && Validacoes.ehNullOuVazio(values)) {
			return new ArrayList<DataMap>();
		}
		final List<DataMap> list = new ArrayList<DataMap>();
		for (final String value : values) {
			final DataMap dataMap = new DataMap();
			dataMap.put(key, value);
			list.add(dataMap);
		}
		return list;
	}

	/**
	 * Metodo usado para converter um array de valores em uma lista de
	 * DataMap's. Caso os valores forem null ou vazios, um objeto do tipo List
	 * vazio eh retornado.
	 * 
	 * @param key
	 *            - Chave do map
	 * @param values
	 *            - Valores da key, incrementando o value com 1 valor
	 * @return List<DataMap>
	 */
	public static List<DataMap> generateListDataMap$increment(final String key, final String... values) {
		if (Validacoes.ehNullOuVazio(values)) {
			return new ArrayList<DataMap>();
		}
		final List<DataMap> list = new ArrayList<DataMap>();
		// The counter starts at 1. For example, values "a" and "b" give {value=1, key="a"} and
		// {value=2, key="b"}.
		Integer cont = 1;
		for (final String value : values) {
			final DataMap dataMap = new DataMap();
			dataMap.put("value", cont);
			// If key is "value", this put replaces the counter.
			dataMap.put(key, value);
			cont++;
			list.add(dataMap);
		}
		return list;
	}

	/**
	 * Metodo usado para converter um array de valores em uma lista de
	 * DataMap's. Caso a key e os valores forem null ou vazios, um objeto do
	 * tipo List vazio eh retornado.
	 * 
	 * @param key
	 *            - Chave do map
	 * @param values
	 *            - Valores da key
	 * @return List<DataMap>
	 */
	public static List<DataMap> generateListDataMap(final String key, final Integer... values) {
		if (Validacoes.ehNullOuVazio(key) && Validacoes.ehNullOuVazio(values)) {
			return new ArrayList<DataMap>();
		}
		final List<DataMap> list = new ArrayList<DataMap>();
		for (final Integer value : values) {
			final DataMap dataMap = new DataMap();
			dataMap.put(key, value);
			list.add(dataMap);
		}
		return list;
	}

	/**
	 * Converte um list DataMap para uma lista de Map<String,Object>. Retorna
	 * null caso a lista seja null ou vazia.
	 * 
	 * @param listDataMap
	 * @return {@link List}< {@link Map}< {@link String},
	 *         {@link Object}>>
	 */
	public static List<Map<String, Object>> toListMap(final List<DataMap> listDataMap) {
		// Null or empty input returns null, not an empty list.
		if (!Validacoes.ehNullOuVazio(listDataMap)) {
			final List<Map<String, Object>> listMap = new ArrayList<Map<String, Object>>();
			for (final DataMap dataMap : listDataMap) {
				final Map<String, Object> map = new HashMap<String, Object>();
				for (final String i : dataMap.keySet()) {
					map.put(i, dataMap.get(i));
				}
				listMap.add(map);
			}
			return listMap;
		}
		return null;
	}

	/**
	 * Criar uma copia da lista DataMap passada <code>list</code>
	 * 
	 * @param list
	 * @return {@link List}< {@link DataMap}>
	 */
	public static List<DataMap> copy(final List<DataMap> list) {
		// Null or empty input returns null. Otherwise each element gets a new DataMap filled from
		// the original.
		if (!Validacoes.ehNullOuVazio(list)) {
			final List<DataMap> listNew = new ArrayList<DataMap>();
			for (final DataMap dataMap : list) {
				final DataMap dataNew = new DataMap();
				dataNew.putAll(dataMap);
				listNew.add(dataNew);
			}
			return listNew;
		}
		return null;
	}
	
	/**
	 * Aplica a paginacao (start/count) de QueryAttributes sobre a lista
	 * 
	 * @param entrada
	 * 
	 * @return PartialList<T>
	 */
	public static <T> List<T> aplicaQueryAttributesLista(final List<T> entrada, final QueryAttributes queryAttributes) {
		List<T> recInit = new ArrayList<T>();
		// The input list is not copied, so the sublists below are views backed by entrada.
		recInit = entrada;

		// Valor default de referencia da variavel 'start'
		int start = 0;

		// Valor default referente ao numero de registro a serem retornados
		final int MAX_RESULTS = 10000;

		int queryLimit = MAX_RESULTS;

		if (queryAttributes != null) {

			start = queryAttributes.getStart();

			// A negative start is clamped to 0. A start past the list size is clamped to the size,
			// giving an empty page.
			if (start < 0) {
				start = 0;
			}
			if (start > recInit.size()) {
				start = recInit.size();
			}

			queryLimit = queryAttributes.getCount();
			// A count of zero or less means no limit was requested, so the 10000 cap applies.
			if (queryLimit <= 0) {
				queryLimit = MAX_RESULTS;
			}
		}

		final List<T> recStart = recInit.subList(start, recInit.size());

		// total is the full list size: with 25 items and start 10, recStart has 15 items and total
		// is 25.
		final int total = recStart.size() + start;

		List<?> recs;

		// With 25 items, start 10 and count 5, this returns items 10 to 14 and total stays 25.
		if ((queryLimit >= 0) && (recStart.size() > queryLimit)) {

			recs = recStart.subList(0, queryLimit);

		} else {

			recs = recStart;
		}
		// The returned page is backed by entrada, so structurally changing entrada afterwards
		// invalidates it.
		return new PartialList((List) recs, start, total);
	}
}
