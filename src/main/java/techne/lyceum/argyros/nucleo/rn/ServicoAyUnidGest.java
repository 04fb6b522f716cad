/*
 * Contract for reading and maintaining management units (UGs), which are identified by a budget
 * year together with a UG code, plus lookups by description and by value.
 */
package techne.lyceum.argyros.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;

/**
 * 
 * 			   Interface que define a de assinatura dos 
 *   futuros métodos do objeto "ServicoAyUnidGest"
 */
public interface ServicoAyUnidGest {

	/*--------------------------------------------------------------
	 * 							Nativas
	 *-------------------------------------------------------------*/
	List<DataMap> obterUgPorAno(Integer ano, QueryAttributes queryAttributes);
	/**
	 * Optional year and UG filters narrow the list of management units.
	 */
	List<DataMap> filtrarUgs(Integer ano, String ug, QueryAttributes queryAttributes);
	List<DataMap> obterUgPorAnoUg(Integer ano, String ug, QueryAttributes queryAttributes);
	
	void inserirUnidadeGestora(DataMap map);
	void alterarUnidadeGestora(DataMap map);
	void removerUnidadeGestora(DataMap map);

	/*--------------------------------------------------------------
	 * 							  Extras
	 *-------------------------------------------------------------*/
	List<DataMap> buscarPorDescricao(String descricao, Integer ano, QueryAttributes queryAttributes);
	/**
	 * Returns at most one match and takes no QueryAttributes.
	 */
	List<DataMap> buscarPorValor(String valor, Integer ano);
}
