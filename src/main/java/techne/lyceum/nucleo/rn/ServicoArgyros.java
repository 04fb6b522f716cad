/*
 * Declares whether Argyros is enabled, whether its tables exist, and the accounting entries for
 * each billing.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;

public interface ServicoArgyros {
	
	boolean existeArgyros();
	
	boolean existeTabelaArgyros(String tabela);
	
	List<DataMap> listarMovimentosContabeis(Long cobranca);
	
}
