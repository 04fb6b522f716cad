/*
 * Contract for listing FaixaEmpregados ranges as DataMap rows, filtered by code, start or end.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;

public interface ServicoFaixaEmpregados {
	List<DataMap> listarFaixasEmpregados(String codFaixaEmpregados, Long inicioFaixa, Long fimFaixa);

}
