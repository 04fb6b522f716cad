/*
 * Contract for document-type/item-code links: filtering by type, lookup by the pair, insertion and
 * removal.
 */
package techne.lyceum.argyros.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;

public interface ServicoAyTipoDocDeriv {

	List<DataMap> filtrarTipoDocDeriv(String tipoDoc, QueryAttributes queryAttributes);

	List<DataMap> obterTipoDocDerivPorId(String tipoDoc, String itemCc, QueryAttributes queryAttributes);

	void inserirTipoDocDeriv(DataMap map);

	void removerTipoDocDeriv(DataMap map);

}
