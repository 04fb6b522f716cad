/*
 * DAO contract for diploma batch status rows, adding an unfiltered listing.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_diploma_status_lote;

public interface ServicoDiplomaStatusLoteDAO extends IServicoDAO<Ly_diploma_status_lote> {

	List<Ly_diploma_status_lote> listar();

}
