/*
 * Declares an existence check for a dependencia in a unidade and a paged listing of dependencias
 * filtered by unidadeFisica, ativa, codUnidadeEnsino and tipoDependencia.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.lyceum.nucleo.td.PaginacaoTD;

public interface ServicoDependencia {
	
	public Boolean verificarExisteDependencia(String dependencia, String unidade);

	public List<DataMap> listarDependencias(String unidadeFisica, 
			Character ativa,
			String codUnidadeEnsino, String tipoDependencia, PaginacaoTD paginacao) ;
}
