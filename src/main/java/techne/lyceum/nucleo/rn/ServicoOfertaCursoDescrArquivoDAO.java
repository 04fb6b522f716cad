/*
 * Data access contract for files attached to an offer course description, adding a list by parent
 * description id and a single lookup by file id.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_oferta_curso_descr_arquivo;

public interface ServicoOfertaCursoDescrArquivoDAO extends IServicoDAO<Ly_oferta_curso_descr_arquivo> {
	
	List<Ly_oferta_curso_descr_arquivo> listar(Long ofertaCursoDescr, QueryAttributes queryAttributes);
	
	Ly_oferta_curso_descr_arquivo obter(Long idOfertaCursoDescrArquivo);
	
}
