/*
 * Data-access contract for Ly_depto, built on IServicoDAO, with department listings by faculdade
 * and a lookup of the faculdades linked to departments.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_depto;

public interface ServicoDeptoDAO extends IServicoDAO<Ly_depto> {

	 List<Ly_depto> listar(QueryAttributes queryAttributes);
	
	 List<Ly_depto> listarDepto(String faculdade);

	List<DataMap> listarFaculdadesDepto(String depto, String faculdade, String nomeFaculdade);
								
	List<Ly_depto> listarDepartamentos(String faculdade);
	
}
