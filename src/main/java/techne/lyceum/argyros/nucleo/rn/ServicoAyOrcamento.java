/*
 * Contract for Ay_orcamento records keyed by year: listing and filtering as DataMap rows, a lookup
 * by year, insert, update and delete from DataMap input, and an entity lookup by Short year.
 */
package techne.lyceum.argyros.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.lyceum.argyros.nucleo.tabela.Ay_orcamento;

public interface ServicoAyOrcamento {

	List<DataMap> obterOrcamentos();

	List<DataMap> filtrarOrcamentos(Integer ano, QueryAttributes queryAttributes);

	List<DataMap> obterOrcamentoPorAno(Integer ano, QueryAttributes queryAttributes);

	void inserirOrcamento(DataMap map);

	void alterarOrcamento(DataMap map);

	void removerOrcamento(DataMap map);
	
	Ay_orcamento obterAyOrcamentoPorId(Short ano);

}
