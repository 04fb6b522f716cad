/*
 * Contract for listing titulacao rows filtered by optional code and description.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;

public interface ServicoTitulacao {
	
	List<DataMap> listarTitulacoes(String codTitulacao, String descricao);
}
