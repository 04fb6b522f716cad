/*
 * Declares operations on account complement types: listings as DataMap rows, an entity lookup by
 * Byte key, and insert, update and remove taking a DataMap.
 */
package techne.lyceum.argyros.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.lyceum.argyros.nucleo.tabela.Ay_cc;

public interface ServicoAyCc {

	List<DataMap> obterTipoCc(QueryAttributes queryAttributes);

	Ay_cc obterAyCcPorId(Byte tipoCc);

	List<DataMap> filtrarCc(Integer tipoCc, String nome, QueryAttributes queryAttributes);
	
	List<DataMap> obterCcPorId(Integer tipoCc);

	void inserirCc(DataMap cc);

	void alterarCc(DataMap cc);

	void removerCc(DataMap cc);

}
