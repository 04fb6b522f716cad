/*
 * Adds to the generic DAO operations a listing of file records by offering-description id.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_oferta_descr_arq;

public interface ServicoOfertaDescrArqDAO extends IServicoDAO<Ly_oferta_descr_arq> {
	List<Ly_oferta_descr_arq> listar(String ofertaCursoDescr, QueryAttributes queryAttributes);


}
