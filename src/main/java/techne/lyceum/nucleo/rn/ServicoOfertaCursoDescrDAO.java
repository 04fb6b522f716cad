/*
 * Data access contract for offer course descriptions, listing them by offer either as a String
 * with query attributes or as a Long id.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_oferta_curso_descr;

public interface ServicoOfertaCursoDescrDAO extends IServicoDAO<Ly_oferta_curso_descr> {

	List<Ly_oferta_curso_descr> listar(String ofertaCurso, QueryAttributes queryAttributes);

	List<Ly_oferta_curso_descr> listarOfertaCursoDescr(Long idOfertaCurso);
	
}
