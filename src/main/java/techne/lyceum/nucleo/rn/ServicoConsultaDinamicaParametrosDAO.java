/*
 * Declares the lookups for a dynamic query's parameters: their definitions for one query, and the
 * option rows produced by one parameter's own SQL.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_consulta_dinamica_parametros;

public interface ServicoConsultaDinamicaParametrosDAO extends IServicoDAO<Ly_consulta_dinamica_parametros> {

	public List<Ly_consulta_dinamica_parametros> listarParametros(Long idConsultaDinamica);

	public List<DataMap> listarParametrosResultadoSQL(Long idParametro, String[] filtroParametros, String[] filtroValores);
	
}
