/*
 * Declares queries and maintenance for items of an account complement type. The lookups cover year
 * with UG and account, year with account, razao, type, a filter, and type with order. It also
 * declares insert, update and remove taking a DataMap, plus item lookup by year and account.
 */
package techne.lyceum.argyros.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;

public interface ServicoAyCcItemCc {

	List<DataMap> obterItensComplPorAnoUgConta(Integer ano, String ug,Long conta, QueryAttributes queryAttributes);

	List<DataMap> obterItensComplPorAnoConta(Integer ano, Long conta,QueryAttributes queryAttributes);

	List<DataMap> obterItensComplPorRazao(Integer razao, QueryAttributes queryAttributes);

	List<DataMap> obterItensPorTipoCc(Integer tipoCc,QueryAttributes queryAttributes);

	List<DataMap> filtrarItensComplemento(Integer tipoCc, Integer ordem,String itemCc, QueryAttributes queryAttributes);

	List<DataMap> obterCcItemCcPorId(Integer tipoCc, Integer ordem);

	void inserirCcItemCc(DataMap ccItemCc);

	void alterarCcItemCc(DataMap ccItemCc);

	void removerCcItemCc(DataMap ccItemCc);

	List<DataMap> buscaItensCcPorConta(Integer ano, Long conta);

}
