/*
 * Contract for maintaining AY_ITEMCC complement items: a plain listing, a filtered search, a
 * lookup by code, and insert, update and delete driven by DataMap input.
 */
package techne.lyceum.argyros.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;

public interface ServicoAyItemCc {

	List<DataMap> obterItemCc(QueryAttributes queryAttributes);

	List<DataMap> filtrarItensCompl(String itemCc, Integer sizeCampo, String procValid, String tipoDoc,
			QueryAttributes queryAttributes);

	List<DataMap> obterItemCcPorId(String itemCc);

	void inserirItemCc(DataMap map);

	void alterarItemCc(DataMap map);

	void removerItemCc(DataMap map);

}
