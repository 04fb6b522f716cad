package techne.lyceum.argyros.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;

/**
 * Complement items identified by tipoCc and codItem, looked up by budget year, UG, account, razao
 * or type.
 */
public interface ServicoAyCcItemCc {

	List<DataMap> obterItensComplPorAnoUgConta(Integer orc_ano, String ug,Long codConta, QueryAttributes queryAttributes);

	List<DataMap> obterItensComplPorAnoConta(Integer orc_ano, Long codConta,QueryAttributes queryAttributes);

	List<DataMap> obterItensComplPorRazao(Integer razao, QueryAttributes queryAttributes);

	List<DataMap> obterItensPorTipoCc(Integer tipocc,QueryAttributes queryAttributes);

	List<DataMap> filtrarItensComplemento(Integer tipoCc, Integer codItem,String nome, QueryAttributes queryAttributes);

	List<DataMap> obterCcItemCcPorId(Integer tipoCc, Integer codItem);

	void inserirCcItemCc(DataMap ccItemCc);

	void alterarCcItemCc(DataMap ccItemCc);

	void removerCcItemCc(DataMap ccItemCc);

	List<DataMap> buscaItensCcPorConta(Integer orc_ano, Long codConta);

}
