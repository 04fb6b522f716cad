/*
 * Declares medical-record allergy lookups: an existence check for one alergia, and two listings
 * keyed by pessoa and ficha.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_ficha_medica_alergia;

public interface ServicoFichaMedicaAlergiaDAO extends IServicoDAO<Ly_ficha_medica_alergia>{

	boolean existeAlergia(Long alergia, Long pessoa, Long ficha);

	List<Ly_ficha_medica_alergia> listarSimples(Long pessoa, Long ficha);

	List<Ly_ficha_medica_alergia> listar(Long pessoa, Long ficha);

}
